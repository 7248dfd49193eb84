/*
 * Runs a scene as a live wallpaper: each engine builds its root layer through the service's
 * IContentCreator, which run casts to, then updates and draws it on the main looper every
 * DEFAULT_FRAMETIME ms while visible. A surface change or a preference write sets rebuild, and the
 * next run builds a fresh scene.
 */
package Graphics.Framework;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class LiveWallpaper extends WallpaperService
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	/** The delay between frames, in ms. */
	protected int DEFAULT_FRAMETIME = 40;

	public SharedPreferences GetPreferences() {
		return getSharedPreferences("appsettings", MODE_PRIVATE);
	}

	@Override
	public Engine onCreateEngine() {
		return new SceneEngine();
	}

	private class SceneEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final InputData input = new InputData();
		// Held here, as SharedPreferences keeps its listeners weakly.
		private final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
			onSharedPreferenceChanged(prefs, key);
			// Only flags; the new scene appears on the next frame.
			rebuild = true;
		};
		private SurfaceHolder holder;
		private Layer root;
		private boolean visible, rebuild;
		private int width, height;
		private long lastFrame;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			GetPreferences().registerOnSharedPreferenceChangeListener(listener);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			GetPreferences().unregisterOnSharedPreferenceChangeListener(listener);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (!visible) {
				handler.removeCallbacks(this);
			} else if (root != null) {
				// Resumes at once; before the first surface change there is no scene to draw.
				run();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.holder = holder;
			this.width = width;
			this.height = height;
			rebuild = true;
			run();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// A lost surface stops the frame loop as hiding does.
			onVisibilityChanged(false);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			input.xOffset = xOffset;
		}

		@Override
		public void run() {
			// Clears any pending post so direct calls from callbacks never leave two loops
			// running.
			handler.removeCallbacks(this);
			long now = SystemClock.uptimeMillis();
			if (rebuild) {
				rebuild = false;
				root = ((IContentCreator) LiveWallpaper.this).Init(width, height);
				root.Initialize();
				// So the first Update after a rebuild sees 0 ms.
				lastFrame = now;
			}
			root.Update(now - lastFrame, input);
			lastFrame = now;
			// If no canvas is returned the frame is skipped, but the update has already run.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.drawColor(Color.BLACK);
				root.Draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			// Stops here once hidden.
			if (visible) {
				handler.postDelayed(this, DEFAULT_FRAMETIME);
			}
		}
	}
}
