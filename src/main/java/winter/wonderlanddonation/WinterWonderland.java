/*
 * Builds the wallpaper's scene graph: Init creates a root layer and adds village, stars, tree,
 * snow, frosted window and lights layers, each sized to the surface and set up from shared
 * preferences. Z indexes stack them from village (1) through stars (2), tree (3), snow (4) and
 * window (5) to lights (7). Helpers.SetResources must run first, because every bitmap load below
 * goes through Helpers.
 */
package winter.wonderlanddonation;

import Graphics.Effects.Light;
import Graphics.Effects.Lights;
import Graphics.Effects.Snowfall;
import Graphics.Effects.StarTwinkle;
import Graphics.Framework.Helpers;
import Graphics.Framework.IContentCreator;
import Graphics.Framework.Layer;
import Graphics.Framework.LiveWallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

public class WinterWonderland extends LiveWallpaper implements IContentCreator {
	
	public WinterWonderland() {
		
	}

	@Override
	public Layer Init(int width, int height) {
		Helpers.SetResources(getResources());		
		
		Layer root = new Layer("root");  //create a "root" layer

		float h = height;
		float w = width;
		
		// Numeric settings are stored as strings and parsed here; a non-numeric value makes
		// parseInt or parseFloat throw NumberFormatException, and Init fails.
		SharedPreferences prefs = GetPreferences();
		
		// Get the frame time value
		DEFAULT_FRAMETIME = Integer.parseInt(prefs.getString("FrameTime", "40"));
		
		   Outside slides = new Outside("village");
			slides.SetHeight(h);
			slides.SetWidth(w);			
			slides.SetZIndex(1);
			// Initialize must run here, before the star field below reads this layer's first
			// renderable.
			slides.Initialize();
			root.AddRenderable(slides);		
		    
			// Flake count, speed and drift come from preferences, defaulting to 120 flakes at
			// speed 1.25 with drift off.
			Snowfall snow = new Snowfall("Snow",
					Integer.parseInt(prefs.getString("snowflakecount", "120")),
					Float.parseFloat(prefs.getString("snowspeed", "1.25")),
					10,
					Helpers.GetBitmap(R.drawable.snow),
					Helpers.GetBitmap(R.drawable.bigsnow),
					prefs.getBoolean("snowdrift", false));
			snow.SetHeight(h);
			snow.SetWidth(w);			
			snow.SetZIndex(4);			
			snow.Enable(prefs.getBoolean("SnowVisible", true));
			root.AddRenderable(snow);
			
			Light[] lights = new Light[5];  //one entry per light color
			lights[0] = new Light(Helpers.GetBitmap(R.drawable.blueoff), Helpers.GetBitmap(R.drawable.blueon));
	        lights[1] = new Light(Helpers.GetBitmap(R.drawable.yellowoff), Helpers.GetBitmap(R.drawable.yellowon));
	        lights[2] = new Light(Helpers.GetBitmap(R.drawable.pinkoff), Helpers.GetBitmap(R.drawable.pinkon));
	        lights[3] = new Light(Helpers.GetBitmap(R.drawable.redoff), Helpers.GetBitmap(R.drawable.redon));
	        lights[4] = new Light(Helpers.GetBitmap(R.drawable.greenoff), Helpers.GetBitmap(R.drawable.greenon));        
	        // With ColorLights on, the count passed is all five colours; otherwise it is 1. Cycle
	        // time defaults to 5.
	        Lights lightString = new Lights("Lights",
	        		Integer.parseInt(prefs.getString("LightCycleTime", "5")),		
	        		lights, 
	        		prefs.getBoolean("ColorLights", false) ? lights.length : 1);
	        lightString.SetZIndex(7);
	        lightString.SetHeight(h);
	        lightString.SetWidth(w);
	        root.AddRenderable(lightString);
	        // Lights stay hidden unless LightsVisible is set, while the other layers default to
	        // visible.
	        lightString.Enable(prefs.getBoolean("LightsVisible", false));
	        
	        Bitmap star = Helpers.GetBitmap(R.drawable.star);
	        Bitmap starSix = Helpers.GetBitmap(R.drawable.starsix);
	        Bitmap yellowStar = Helpers.GetBitmap(R.drawable.yellowstar);
	        
	        // The star field spans the width of the background sprite, the first renderable
	        // Outside adds, not the screen width. The bitmap array holds star and starSix four
	        // times each and yellowStar once, so plain and six-point stars outnumber the yellow
	        // one.
	        StarTwinkle stars = new StarTwinkle(
	        		"Stars",
	        		Integer.parseInt(prefs.getString("StarCount", "100")),
	        		new Bitmap[] { star,star,star,star,starSix,starSix,starSix,starSix,yellowStar },
	        		slides.GetRenderables().get(0).GetWidth(),
	        		450f,
	        		true);	        		
	        stars.SetZIndex(2);	//put the "stars" below the snow
	        stars.SetHeight(h);
	        stars.SetWidth(w);
	        stars.Enable(prefs.getBoolean("StarsVisible", true));
	        root.AddRenderable(stars);
	        
	        Tree tree = new Tree("Tree");
	        tree.SetZIndex(3);
	        tree.SetHeight(h);
	        tree.SetWidth(w);
	        tree.Enable(prefs.getBoolean("TreeVisible", true));
	        root.AddRenderable(tree);
	        
	        Window window = new Window("Window");	     
	        window.SetZIndex(5);
	        window.SetHeight(h);
	        window.SetWidth(w);	 
	        window.Enable(prefs.getBoolean("WindowVisible", true));
	        root.AddRenderable(window);
			
		return root;
	}

	/**
	 * Ignores every change; the layers keep the values read in Init.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}

}
