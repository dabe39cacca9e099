// Stand-in for the online score service's ad hook: the score dialogs place a secondary ad through it.
package com.melverio.api.scoreclient;

import android.app.Activity;
import android.widget.LinearLayout;

public interface ScoreAdSource {
	void placeSecondaryAd(Activity activity, LinearLayout layout);
}
