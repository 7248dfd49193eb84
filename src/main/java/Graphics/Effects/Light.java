/*
 * Pairs the unlit and lit bitmaps a bulb alternates between.
 */
package Graphics.Effects;

import android.graphics.Bitmap;

public class Light {
	final Bitmap off, on;

	public Light(Bitmap off, Bitmap on) {
		this.off = off;
		this.on = on;
	}
}
