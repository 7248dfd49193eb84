/*
 * Builds a two-sprite parallax scene: a background and a foreground tree image, each centred
 * horizontally and shifted sideways on every frame by the input's X offset. Initialize must run
 * before Update, because Update reads both sprites. Bitmaps are chosen by layer width and kept in
 * static fields, so each image is decoded at most once for all instances.
 */
package winter.wonderlanddonation;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Helpers;
import Graphics.Framework.InputData;
import Graphics.Framework.Layer;
import Graphics.Framework.Sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class Outside extends Layer {
	
	private Sprite bg;	
	Sprite trees;
	/**
	 * Set after the first Initialize so later calls leave the existing sprites untouched.
	 */
	boolean init = false;

	public Outside(String id) {
		super(id);
	}
	@Override
	public void Initialize() {
		if (!init) {
			List<AnimationFrame> slides = new ArrayList<AnimationFrame>();			
			slides.add(new AnimationFrame(LoadBackground(),0));   
			bg = new Sprite(slides,"slide");
			bg.SetX((this.GetWidth()-bg.GetWidth())/2);
			bg.SetHeight(GetHeight());
			// Copies the vertical scale from the height fit to both axes, so the background keeps
			// its proportions and can end up wider than the layer.
			bg.SetScale(bg.GetYScale(), bg.GetYScale());
			this.AddRenderable(bg);			
			
			List<AnimationFrame> frontTreeImage = new ArrayList<AnimationFrame>();
			frontTreeImage.add(new AnimationFrame(LoadForeground(),0));
			trees = new Sprite(frontTreeImage,"tree");
			trees.SetX((this.GetWidth()-trees.GetWidth())/2);
			// Rests the trees' bottom edge on the layer's bottom edge.
			trees.SetY(this.GetHeight()-trees.GetHeight());
			trees.SetZIndex(2);
			this.AddRenderable(trees);
			
			init = true;
		}
	}

	static Bitmap lowResBg;
	static Bitmap hiResBg;
	private Bitmap LoadBackground() {
		Bitmap temp;
		// Widths below 640 take the small image; the foreground loader below also takes its small
		// image at exactly 640.
		if (this.GetWidth() < 640) {
			if (lowResBg == null) {
				lowResBg = BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.background);
			}
			temp = lowResBg;
		} else {
			if (hiResBg == null) {
				hiResBg = BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.hiresbackground);		
			}
			temp = hiResBg;
		}		
		return temp;
	}
	
	static Bitmap lowResFg;
	static Bitmap hiResFg;
	private Bitmap LoadForeground() {
		Bitmap temp;
		if (this.GetWidth() <= 640) {
			if (lowResFg == null) {
				lowResFg = BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.fronttrees);
			}
			temp = lowResFg;
		} else {
			if (hiResFg == null) {
				hiResFg = BitmapFactory.decodeResource(Helpers.GetResources(), R.drawable.hiresforeground);		
			}
			temp = hiResFg;
		}		
		return temp;
	}
	
	@Override
	public void Update(float frameTime, InputData data) {
		super.Update(frameTime, data);
		
		// Maps an X offset of 0, 0.5 and 1 to -1, 0 and 1.
		float offset = (data.GetXOffset()-.5f)* 2;		
		
		float start = (this.GetWidth()-bg.GetWidth())/2;
		float speedFactor = (bg.GetWidth()-this.GetWidth())/2;
		
		// Example: layer 480 wide, background 800: start is -160 and speedFactor 160, so offset -1
		// puts X at 0 and offset 1 at -320, keeping one edge of the image on screen.
		bg.SetX(start+(-1 * offset * speedFactor));
		
		start = (this.GetWidth()-trees.GetWidth())/2;
		speedFactor = (trees.GetWidth()-this.GetWidth())/2;
		
		// The trees shift 1.3 times as far as their own overhang, in the same direction as the
		// background, which gives the parallax.
		trees.SetX(start + (1.3f * offset * -1 * speedFactor));		
	}

}
