/*
 * Fills the layer's width with a row of blinking two-frame bulb sprites.
 */
package Graphics.Effects;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Layer;
import Graphics.Framework.Sprite;

import java.util.Arrays;

public class Lights extends Layer {
	private final long cycleTime;
	private final Light[] lights;
	private final int colours;

	/** cycleTime is in tenths of a second. */
	public Lights(String id, int cycleTime, Light[] lights, int colours) {
		super(id);
		// Frames take ms, so 5 tenths becomes 500.
		this.cycleTime = cycleTime * 100L;
		this.lights = lights;
		this.colours = colours;
	}

	@Override
	public void Initialize() {
		float w = lights[0].off.getWidth();
		// Bulbs sit 2w apart and must fit: width 480 with w of 4 gives 60 bulbs.
		for (int i = 0; (2 * i + 1) * w <= GetWidth(); i++) {
			Light light = lights[i % colours];
			AnimationFrame off = new AnimationFrame(light.off, cycleTime), on = new AnimationFrame(light.on, cycleTime);
			// Neighbours start in opposite states, so the row alternates.
			Sprite bulb = new Sprite(i % 2 == 0 ? Arrays.asList(off, on) : Arrays.asList(on, off), "bulb");
			bulb.SetX(2 * i * w);
			AddRenderable(bulb);
		}
	}
}
