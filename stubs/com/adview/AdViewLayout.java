// Stand-in for the ad-mediation SDK's banner layout: an empty view that shows nothing.
package com.adview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
	public AdViewLayout(Activity activity, String sdkKey) {
		super(activity);
	}
}
