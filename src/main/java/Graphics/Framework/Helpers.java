/*
 * Keeps one static Resources, set through SetResources before any GetBitmap call, which decodes a
 * fresh bitmap from it each time.
 */
package Graphics.Framework;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Helpers {
	private static Resources resources;

	public static void SetResources(Resources resources) { Helpers.resources = resources; }
	public static Resources GetResources() { return resources; }
	public static Bitmap GetBitmap(int resourceId) { return BitmapFactory.decodeResource(resources, resourceId); }
}
