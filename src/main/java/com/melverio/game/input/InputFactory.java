/*
 * Picks the touch controller for a game scene by asking the package manager whether the device
 * reports multitouch. Both controllers receive the same scene and activity.
 */
package com.melverio.game.input;

import android.content.pm.PackageManager;

import com.melverio.irunners.GameActivity;
import com.melverio.irunners.gameplay.GameScene;

public class InputFactory {

	/**
	 * Two-finger play where the device has multitouch, one finger elsewhere.
	 */
	public static BaseController create(GameScene scene, GameActivity activity) {
		if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
			return new MultiTouchController(scene, activity);
		}
		return new SingleTouchController(scene, activity);
	}
}
