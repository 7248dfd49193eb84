package Graphics.Framework;

public class InputData {
	float xOffset = .5f;

	/** The scroll offset, 0 to 1. */
	public float GetXOffset() { return xOffset; }
}
