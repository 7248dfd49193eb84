package Graphics.Framework;

import android.graphics.Bitmap;

/** One image of a sprite and how long it shows, in ms; 0 keeps it. */
public class AnimationFrame {
	final Bitmap bitmap;
	final long duration;

	public AnimationFrame(Bitmap bitmap, long duration) {
		this.bitmap = bitmap;
		this.duration = duration;
	}
}
