/*
 * Builds each effect on a 480 by 800 layer with 4-px square bitmaps and checks sprite placement
 * and frames after an Update.
 */
package Graphics.Effects;

import static org.junit.Assert.*;

import Graphics.Framework.*;

import android.graphics.Bitmap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	private static Bitmap Image() {
		return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
	}

	private static List<Renderable> Built(Layer layer) {
		layer.SetWidth(480);
		layer.SetHeight(800);
		layer.Initialize();
		return layer.GetRenderables();
	}

	@Test
	public void FlakesFallAndComeBackAboveTheTop() {
		Bitmap big = Image();
		Snowfall snow = new Snowfall("Snow", 200, 1.25f, 10, Image(), big, false);
		List<Renderable> flakes = Built(snow);
		for (Renderable flake : flakes) {
			// Flake 0 goes past the 800 bottom to force a wrap.
			flake.SetY(flake == flakes.get(0) ? 801 : 100);
		}
		snow.Update(40, null);
		int bigs = 0;
		for (Renderable flake : flakes.subList(1, 200)) {
			bigs += ((Sprite) flake).GetBitmap() == big ? 1 : 0;
			// Speed 1.25 over 40 ms: small flakes fall 5 px, big ones 10.
			assertEquals(((Sprite) flake).GetBitmap() == big ? 110 : 105, flake.GetY(), 0);
		}
		// Indices 0 to 19 are big, so 19 of them sit in the checked sublist.
		assertTrue(flakes.size() == 200 && flakes.get(0).GetY() < 0 && bigs >= 10 && bigs <= 30);
	}

	@Test
	public void BulbsTakeTheirColoursAndSwapEachCycle() {
		Light[] lights = new Light[5];
		for (int i = 0; i < 5; i++) {
			lights[i] = new Light(Image(), Image());
		}
		for (int colours : new int[] { 1, 5 }) {
			Lights string = new Lights("Lights", 5, lights, colours);
			List<Renderable> bulbs = Built(string);
			// 4-px bulbs spaced 8 apart across 480 give 60.
			assertEquals(60, bulbs.size());
			for (int cycle = 0; cycle < 2; cycle++) {
				for (int i = 0; i < 60; i++) {
					Light light = lights[i % colours];
					// Even bulbs start off on cycle 0 and on after one swap.
					assertSame(i % 2 == cycle ? light.off : light.on, ((Sprite) bulbs.get(i)).GetBitmap());
				}
				// 500 ms matches the 5-tenths cycle, swapping every bulb once.
				string.Update(500, null);
			}
		}
	}

	@Test
	public void StarsStayInTheirPanningField() {
		StarTwinkle stars = new StarTwinkle("Stars", 100, new Bitmap[] { Image() }, 800, 450, true);
		// An 800 field centred on 480 spans -160 to 640.
		AssertInside(Built(stars), -160, 640);
		stars.Update(40, new InputData() {
			@Override
			public float GetXOffset() {
				return 1;
			}
		});
		// Offset 1 moves the field left to -320, so it ends at 480.
		AssertInside(stars.GetRenderables(), -320, 480);
	}

	private static void AssertInside(List<Renderable> stars, float left, float right) {
		for (Renderable star : stars) {
			assertTrue(star.GetX() >= left && star.GetX() + 4 <= right && star.GetY() >= 0 && star.GetY() + 4 <= 450);
		}
	}
}
