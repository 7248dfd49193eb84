/*
 * Scatters flake sprites over the layer and moves them down each frame, optionally swaying
 * sideways, and wraps any that pass the bottom back above the top at a new x. Flakes are matched
 * to the renderable list by index, so Initialize must run before Update.
 */
package Graphics.Effects;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.InputData;
import Graphics.Framework.Layer;
import Graphics.Framework.Renderable;
import Graphics.Framework.Sprite;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Flakes fall speed pixels per 10 ms, big ones twice as fast. */
public class Snowfall extends Layer {
	private final Random random = new Random();
	private final int flakeCount, bigCount;
	private final float speed;
	private final Bitmap small, big;
	private final boolean drift;
	private float time;

	public Snowfall(String id, int flakeCount, float speed, int bigPercent, Bitmap small, Bitmap big, boolean drift) {
		super(id);
		this.flakeCount = flakeCount;
		// Integer percent: 200 flakes at 10 gives 20, and indices below it are big.
		this.bigCount = flakeCount * bigPercent / 100;
		this.speed = speed;
		this.small = small;
		this.big = big;
		this.drift = drift;
	}

	@Override
	public void Initialize() {
		for (int i = 0; i < flakeCount; i++) {
			Sprite flake = new Sprite(Arrays.asList(new AnimationFrame(i < bigCount ? big : small, 0)), "flake");
			flake.SetX(random.nextFloat() * GetWidth());
			flake.SetY(random.nextFloat() * GetHeight());
			AddRenderable(flake);
		}
	}

	@Override
	public void Update(float frameTime, InputData data) {
		time += frameTime;
		List<Renderable> flakes = GetRenderables();
		for (int i = 0; i < flakeCount; i++) {
			Renderable flake = flakes.get(i);
			// At speed 1.25 and 40 ms, small flakes fall 5 px and big ones 10.
			float fall = speed * frameTime / (i < bigCount ? 5 : 10);
			flake.SetY(flake.GetY() + fall);
			if (drift) {
				// Adding i offsets each flake's sine phase so they don't sway together.
				flake.SetX(flake.GetX() + fall * (float) Math.sin(time / 500 + i));
			}
			if (flake.GetY() > GetHeight()) {
				flake.SetY(-flake.GetHeight());
				flake.SetX(random.nextFloat() * GetWidth());
			}
		}
	}
}
