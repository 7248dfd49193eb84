/*
 * Holds the position, size, z-index and enabled flag; subclasses supply Update and Draw, and
 * Sprite derives its size from its bitmap.
 */
package Graphics.Framework;

import android.graphics.Canvas;

/** The base of everything drawn. */
public abstract class Renderable {
	protected float x, y, width, height;
	/**
	 * Left at 0, children draw in the order they were added.
	 */
	int zIndex;
	/**
	 * Disabled renderables are skipped by Layer's Update and Draw.
	 */
	private boolean enabled = true;

	public Renderable(String id) {
	}

	public float GetX() { return x; }
	public float GetY() { return y; }
	public void SetX(float x) { this.x = x; }
	public void SetY(float y) { this.y = y; }
	public float GetWidth() { return width; }
	public float GetHeight() { return height; }
	public void SetWidth(float width) { this.width = width; }
	public void SetHeight(float height) { this.height = height; }
	public void SetZIndex(int zIndex) { this.zIndex = zIndex; }
	public boolean IsEnabled() { return enabled; }
	public void Enable(boolean enabled) { this.enabled = enabled; }

	/** frameTime is the ms since the last frame. */
	public abstract void Update(float frameTime, InputData data);

	public abstract void Draw(Canvas canvas);
}
