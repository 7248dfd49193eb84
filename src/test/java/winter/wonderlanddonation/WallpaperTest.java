/*
 * Checks the wallpaper through recorded frame text: the drawing order of named layers, background
 * panning with the scroll offset, no frames once hidden, and settings changes rebuilding the
 * scene.
 */
package winter.wonderlanddonation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static winter.wonderlanddonation.WallpaperExample.*;

import android.app.AlertDialog;
import android.preference.*;
import android.service.wallpaper.WallpaperService;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private final List<String> frames = new ArrayList<String>();

	private String LastFrame() {
		return frames.get(frames.size() - 1);
	}

	@Test
	public void DrawsTheSceneInZOrder() {
		// Committed before Start so the scene built on the first surface change already has
		// lights.
		RuntimeEnvironment.getApplication().getSharedPreferences("appsettings", 0).edit()
				.putBoolean("LightsVisible", true).commit();
		Start(frames);
		Idle(200);
		String frame = LastFrame();
		String[] layers = {"ground", "trees", "star", "centertree", "snow", "frost8", "blue"};
		for (int i = 1; i < 7; i++) {
			// Each name's last draw must precede the next name's first, so every layer draws
			// wholly below the next.
			assertTrue(layers[i], frame.lastIndexOf(layers[i - 1]) < frame.indexOf(layers[i]));
		}
		assertTrue(frame.contains("centertree at (93.33333,360.0) with height=440.0"));
		assertTrue(frame.contains("frost8 at (0.0,0.0) with height=800.0 and width=480.0"));
	}

	@Test
	public void BackgroundPansWithTheOffsetUntilHidden() {
		WallpaperService.Engine engine = Start(frames);
		// Offset 1 draws the background 320 px left; offset 0 brings it back.
		engine.onOffsetsChanged(1, 0, .25f, 0, -320, 0);
		Idle(40);
		assertTrue(LastFrame().contains("background at (-320.0,0.0)"));
		engine.onOffsetsChanged(0, 0, .25f, 0, 0, 0);
		Idle(40);
		assertTrue(LastFrame().contains("background at (0.0,0.0)"));
		engine.onVisibilityChanged(false);
		int drawn = frames.size();
		Idle(400);
		// Hidden, the engine posts no frames over 400 ms.
		assertEquals(drawn, frames.size());
	}

	@Test
	public void SettingsListEveryPreferenceAndTheWallpaperShowsAChoice() {
		Start(frames);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		String keys = "";
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference p = screen.getPreference(i);
			keys += p.getKey() + " ";
			if (p instanceof ListPreference) {
				ListPreference list = (ListPreference) p;
				assertEquals(list.getEntries().length, list.getEntryValues().length);
				assertTrue(Arrays.asList(list.getEntryValues()).contains(list.getValue()));
			}
		}
		assertEquals("snowflakecount snowspeed snowdrift SnowVisible StarCount StarsVisible TreeVisible WindowVisible "
				+ "LightsVisible ColorLights LightCycleTime FrameTime ", keys);
		// Clicks the first preference, snowflakecount, to open its choice dialog.
		shadowOf(settings.getListView()).performItemClick(0);
		Idle(0);
		// Picks the first entry, which stores "30".
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		((CheckBoxPreference) settings.findPreference("TreeVisible")).setChecked(false);
		Idle(40);
		assertEquals("30", settings.getSharedPreferences("appsettings", 0).getString("snowflakecount", null));
		// Splitting yields one piece more than matches, so 31 means 30 snow draws.
		assertEquals(31, LastFrame().split("snow at").length);
		// Unchecking TreeVisible drops the centre tree from the rebuilt scene.
		assertFalse(LastFrame().contains("centertree"));
	}
}
