/*
 * Stands in for Android with Robolectric: a mocked holder records each posted canvas's drawing
 * description, Start brings an engine up in the system's callback order, and Idle advances the
 * main looper so posted frames run.
 */
package winter.wonderlanddonation;

import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Runs the wallpaper as Android would: mvn -q test -Dtest=WallpaperExample */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {
	/** Plays the system: a visible 480x800 surface whose posted frames go to frames. */
	static WallpaperService.Engine Start(List<String> frames) {
		SurfaceHolder holder = mock(SurfaceHolder.class);
		when(holder.lockCanvas()).thenAnswer(call -> new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		// Robolectric's canvas shadow describes each draw call as text.
		doAnswer(call -> frames.add(shadowOf((Canvas) call.getArgument(0)).getDescription()))
				.when(holder).unlockCanvasAndPost(any());
		WallpaperService.Engine engine = Robolectric.setupService(WinterWonderland.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// Builds the scene and draws one frame, but the loop only starts once visible.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		return engine;
	}

	static void Idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void Run() {
		List<String> frames = new ArrayList<String>();
		WallpaperService.Engine engine = Start(frames);
		for (int i = 0; i <= 4; i++) {
			// Swipes from offset 0 to 1 in quarter steps, one frame per step.
			engine.onOffsetsChanged(i / 4f, 0, .25f, 0, -80 * i, 0);
			Idle(40);
		}
		Idle(1000);
		System.out.println(frames.get(frames.size() - 1));
		// Prints the preferences as stored after the Settings screen opens.
		System.out.println(Robolectric.buildActivity(Settings.class).setup().get().getSharedPreferences("appsettings", 0).getAll());
	}
}
