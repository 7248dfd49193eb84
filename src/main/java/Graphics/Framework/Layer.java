/*
 * Children keep insertion order, which subclasses rely on when indexing them; only Draw reorders,
 * and that on a copy.
 */
package Graphics.Framework;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** A renderable that holds others and draws its enabled ones in rising z-index. */
public class Layer extends Renderable {
	private final List<Renderable> renderables = new ArrayList<Renderable>();

	public Layer(String id) {
		super(id);
	}

	public void AddRenderable(Renderable renderable) {
		renderables.add(renderable);
	}

	public List<Renderable> GetRenderables() {
		// Returns the live list, not a copy.
		return renderables;
	}

	/**
	 * Recurses only into child layers; effect layers override this to add their sprites.
	 */
	public void Initialize() {
		for (Renderable r : renderables) {
			if (r instanceof Layer) {
				((Layer) r).Initialize();
			}
		}
	}

	@Override
	public void Update(float frameTime, InputData data) {
		for (Renderable r : renderables) {
			if (r.IsEnabled()) {
				r.Update(frameTime, data);
			}
		}
	}

	@Override
	public void Draw(Canvas canvas) {
		List<Renderable> sorted = new ArrayList<Renderable>(renderables);
		// List.sort is stable, so equal z-indices draw in insertion order.
		sorted.sort((a, b) -> a.zIndex - b.zIndex);
		for (Renderable r : sorted) {
			if (r.IsEnabled()) {
				r.Draw(canvas);
			}
		}
	}
}
