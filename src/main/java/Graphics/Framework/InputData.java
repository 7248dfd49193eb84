package Graphics.Framework;

public class InputData {
	float xOffset = .5f, speed;

	/** The scroll offset, 0 to 1. */
	public float GetXOffset() { return xOffset; }

	/** Pixels scrolled since the previous frame. */
	public float GetSpeed() { return speed; }
}
