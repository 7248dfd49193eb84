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
		// Must run first, since every bitmap decode below goes through Helpers.
		Helpers.SetResources(getResources());		
		
		// Children stack by z-index, with higher values on top: slides 1, stars 2, tree 3, snow 4,
		// window 5, lights 7.
		Layer l = new Layer("root");  //create a "root" layer

		float h = height;
		float w = width;
		
		SharedPreferences prefs = GetPreferences();
		
		// Get the frame time value
		DEFAULT_FRAMETIME = Integer.parseInt(prefs.getString("FrameTime", "40"));
		
		   Outside slides = new Outside("village");
			slides.SetHeight(h);
			slides.SetWidth(w);			
			slides.SetZIndex(1);
			// Called only after the size is set, because Outside sizes and centres its sprites
			// from the layer size. It must also run before the stars are built, which read its
			// first sprite.
			slides.Initialize();
			l.AddRenderable(slides);		
		    
			// Numeric preferences are stored as strings. A value that does not parse throws
			// NumberFormatException and aborts Init.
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
			l.AddRenderable(snow);
			
			Light[] lights = new Light[5];  //one entry per light color
			lights[0] = new Light(Helpers.GetBitmap(R.drawable.blueoff), Helpers.GetBitmap(R.drawable.blueon));
	        lights[1] = new Light(Helpers.GetBitmap(R.drawable.yellowoff), Helpers.GetBitmap(R.drawable.yellowon));
	        lights[2] = new Light(Helpers.GetBitmap(R.drawable.pinkoff), Helpers.GetBitmap(R.drawable.pinkon));
	        lights[3] = new Light(Helpers.GetBitmap(R.drawable.redoff), Helpers.GetBitmap(R.drawable.redon));
	        lights[4] = new Light(Helpers.GetBitmap(R.drawable.greenoff), Helpers.GetBitmap(R.drawable.greenon));        
	        // Uses all five colours when ColorLights is on, otherwise a count of 1.
	        Lights lt = new Lights("Lights",
	        		Integer.parseInt(prefs.getString("LightCycleTime", "5")),		
	        		lights, 
	        		prefs.getBoolean("ColorLights", false) ? lights.length : 1);
	        lt.SetZIndex(7);
	        lt.SetHeight(h);
	        lt.SetWidth(w);
	        l.AddRenderable(lt);
	        lt.Enable(prefs.getBoolean("LightsVisible", false));
	        
	        Bitmap b1 = Helpers.GetBitmap(R.drawable.star);
	        Bitmap b2 = Helpers.GetBitmap(R.drawable.starsix);
	        Bitmap b3 = Helpers.GetBitmap(R.drawable.yellowstar);
	        
	        // The star field width is taken from the background sprite, which depends on Outside
	        // adding it first.
	        StarTwinkle sta = new StarTwinkle(
	        		"Stars",
	        		Integer.parseInt(prefs.getString("StarCount", "100")),
	        		new Bitmap[] { b1,b1,b1,b1,b2,b2,b2,b2,b3 },
	        		slides.GetRenderables().get(0).GetWidth(),
	        		450f,
	        		true);	        		
	        sta.SetZIndex(2);	//put the "stars" below the snow
	        sta.SetHeight(h);
	        sta.SetWidth(w);
	        sta.Enable(prefs.getBoolean("StarsVisible", true));
	        l.AddRenderable(sta);
	        
	        Tree tree = new Tree("Tree");
	        tree.SetZIndex(3);
	        tree.SetHeight(h);
	        tree.SetWidth(w);
	        tree.Enable(prefs.getBoolean("TreeVisible", true));
	        l.AddRenderable(tree);
	        
	        Window window = new Window("Window");	     
	        window.SetZIndex(5);
	        window.SetHeight(h);
	        window.SetWidth(w);	 
	        window.Enable(prefs.getBoolean("WindowVisible", true));
	        l.AddRenderable(window);
			
		return l;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
	}

}
