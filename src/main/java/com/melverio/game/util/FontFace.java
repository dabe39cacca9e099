/*
 * Holds one Typeface between calls: load reads it from the context's assets, and apply sets it on
 * each view, so load has to come first.
 */
package com.melverio.game.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A typeface loaded from the assets, applied to text views.
 */
public class FontFace {

	private Typeface typeface;

	public void load(Context context, String assetName) {
		typeface = Typeface.createFromAsset(context.getAssets(), assetName);
	}

	public void apply(TextView view) {
		view.setTypeface(typeface);
	}
}
