// Stand-in for the ad SDK's banner: an empty view that shows nothing.
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	/**
	 * size and adUnitId are ignored here, whereas the SDK's AdView sizes itself and loads ads by
	 * them.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/** Fetches nothing: there is no ad service here. */
	public void loadAd(AdRequest request) {
	}
}
