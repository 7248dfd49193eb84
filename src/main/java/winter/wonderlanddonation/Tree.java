/*
 * Adds one centre-tree sprite, fitted to 55% of the layer height, centred horizontally and resting
 * on the bottom edge.
 */
package winter.wonderlanddonation;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Helpers;
import Graphics.Framework.Layer;
import Graphics.Framework.Sprite;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class Tree extends Layer {

	public Tree(String id) {
		super(id);
	}

	@Override
	public void Initialize() {
		List<AnimationFrame> treeImage = new ArrayList<AnimationFrame>(); 
		treeImage.add(new AnimationFrame(BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.centertree) ,0));
		Sprite tree = new Sprite(treeImage,"tree");		
		tree.SetHeight(this.GetHeight()*.55f);  
		// Reuses the vertical scale for the width so the image keeps its proportions; the centring
		// below depends on this scaled width. Initialize has no run-once guard, so each call
		// decodes the image and adds a sprite.
		tree.SetScale(tree.GetYScale(), tree.GetYScale());
		tree.SetX((this.GetWidth()-tree.GetWidth())/2);
		tree.SetY(this.GetHeight()-tree.GetHeight());
		this.AddRenderable(tree);		
	}

}
