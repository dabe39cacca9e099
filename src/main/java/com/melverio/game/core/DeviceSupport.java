/*
 * Runs one-time setup for a landscape activity. It rejects portrait displays and registers the
 * screen size, closing the activity with a toast when the size is refused. It then keeps the
 * AssetManager and sets a 480 by 320 design size for scaling.
 */
package com.melverio.game.core;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Display;
import android.widget.Toast;

import com.melverio.game.layout.ScreenSize;
import com.melverio.game.opengl.scale.UniformScaler;

public class DeviceSupport {
	
	private static AssetManager assets;
	private static boolean initialized = false;
	
	public static AssetManager getAssets() {
		return assets;
	}
	
	public static synchronized boolean initialize(Activity activity) {
	
		Display display = activity.getWindowManager().getDefaultDisplay();		
		// Checked on every call before the initialized flag, so a portrait display returns false
		// even after setup has succeeded.
		if (!isLandscape(display)) {
			return false;
		}
		
		if (!initialized) {
			if (!ScreenSize.setCurrent(display.getWidth(), display.getHeight(), true)) {
				Toast toast = Toast.makeText(activity.getApplicationContext(), "DONOT SUPPORT YOUR DEVICE!", Toast.LENGTH_LONG);
				toast.show();
				activity.finish();
				return false;
			}
			DeviceSupport.assets = activity.getAssets();
			UniformScaler.instance.setDesignSize(480F, 320F);
			initialized = true;
		}
		
		return true;
	}
	
	private static boolean isLandscape(Display d) {	
		return d.getWidth() >= d.getHeight();		
	}
}
