/*
 * Covers the whole layer with one frost image, stretched to the layer's width and height
 * separately, so its aspect ratio is not kept.
 */
package winter.wonderlanddonation;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Helpers;
import Graphics.Framework.Layer;
import Graphics.Framework.Sprite;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class Window extends Layer {

	public Window(String id) {
		super(id);
	}

	@Override
	public void Initialize() {		
		List<AnimationFrame> frost = new ArrayList<AnimationFrame>();
		frost.add(new AnimationFrame(BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.frost8), 0));
		Sprite frostWindow = new Sprite(frost,"frostwindow");
		
		// Lowest z index within this layer; the layer itself is stacked above the scene by the z
		// index of 5 set in WinterWonderland.
		frostWindow.SetZIndex(-1);
		frostWindow.SetY(0);
		frostWindow.SetX(0);
		frostWindow.SetHeight(this.GetHeight());
		frostWindow.SetWidth(this.GetWidth());

		this.AddRenderable(frostWindow);		
	}

}
