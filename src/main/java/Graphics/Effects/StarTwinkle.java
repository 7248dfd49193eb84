/*
 * Scatters random star images over a field wider than the layer, flips a few on or off each frame,
 * and can slide the field with the scroll offset.
 */
package Graphics.Effects;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.InputData;
import Graphics.Framework.Layer;
import Graphics.Framework.Renderable;
import Graphics.Framework.Sprite;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Random;

/** Twinkling stars in a field that pans as Outside's background. */
public class StarTwinkle extends Layer {
	private final Random random = new Random();
	private final int count;
	private final Bitmap[] images;
	private final float fieldWidth, fieldHeight;
	private final boolean pans;
	private float fieldX;

	public StarTwinkle(String id, int count, Bitmap[] images, float fieldWidth, float fieldHeight, boolean pans) {
		super(id);
		this.count = count;
		this.images = images;
		this.fieldWidth = fieldWidth;
		this.fieldHeight = fieldHeight;
		this.pans = pans;
	}

	@Override
	public void Initialize() {
		// The field starts centred: 480 wide with an 800 field gives -160.
		fieldX = (GetWidth() - fieldWidth) / 2;
		for (int i = 0; i < count; i++) {
			Bitmap image = images[random.nextInt(images.length)];
			Sprite star = new Sprite(Arrays.asList(new AnimationFrame(image, 0)), "star");
			// Subtracting the image size keeps each star wholly inside the field.
			star.SetX(fieldX + random.nextFloat() * (fieldWidth - image.getWidth()));
			star.SetY(random.nextFloat() * (fieldHeight - image.getHeight()));
			AddRenderable(star);
		}
	}

	@Override
	public void Update(float frameTime, InputData data) {
		// Each frame flips count/50 random stars; under 50 stars none twinkle.
		for (int i = 0; i < count / 50; i++) {
			Renderable star = GetRenderables().get(random.nextInt(count));
			star.Enable(!star.IsEnabled());
		}
		if (pans) {
			// Offset 0 puts the field's left edge at 0, and 1 puts it at width minus fieldWidth
			// (-320 for 480 and 800).
			float x = (GetWidth() - fieldWidth) * data.GetXOffset();
			for (Renderable star : GetRenderables()) {
				star.SetX(star.GetX() + x - fieldX);
			}
			fieldX = x;
		}
	}
}
