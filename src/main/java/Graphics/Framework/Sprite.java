/*
 * Draws the current bitmap of a timed frame list at its scaled size.
 */
package Graphics.Framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

public class Sprite extends Renderable {
	private final List<AnimationFrame> frames;
	private final RectF bounds = new RectF();
	private int frame;
	private float shown, xScale = 1, yScale = 1;

	public Sprite(List<AnimationFrame> frames, String id) {
		super(id);
		this.frames = frames;
	}

	public Bitmap GetBitmap() { return frames.get(frame).bitmap; }
	public float GetYScale() { return yScale; }

	public void SetScale(float xScale, float yScale) {
		this.xScale = xScale;
		this.yScale = yScale;
	}

	@Override
	public float GetWidth() { return GetBitmap().getWidth() * xScale; }
	@Override
	public float GetHeight() { return GetBitmap().getHeight() * yScale; }
	@Override
	public void SetWidth(float width) { xScale = width / GetBitmap().getWidth(); }
	@Override
	public void SetHeight(float height) { yScale = height / GetBitmap().getHeight(); }

	@Override
	public void Update(float frameTime, InputData data) {
		shown += frameTime;
		long duration;
		// Leftover time carries over: 500 ms frames with 1100 shown advance two and keep 100; a 0
		// duration stops advancing.
		while ((duration = frames.get(frame).duration) > 0 && shown >= duration) {
			shown -= duration;
			frame = (frame + 1) % frames.size();
		}
	}

	@Override
	public void Draw(Canvas canvas) {
		// Bounds is reused per draw; the null source rectangle takes the whole bitmap.
		bounds.set(x, y, x + GetWidth(), y + GetHeight());
		canvas.drawBitmap(GetBitmap(), null, bounds, null);
	}
}
