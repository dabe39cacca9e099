/*
 * Decodes a bitmap from an app resource id through BitmapFactory.decodeResource with default
 * options.
 */
package com.melverio.game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

	public static Bitmap load(Resources resources, int resourceId) {
		return BitmapFactory.decodeResource(resources, resourceId);
	}
}
