// Stand-in for the promotion service's ad hook: the more-games dialog places an ad through it.
package com.melverio.api.promptclient.more;

import android.app.Activity;
import android.widget.LinearLayout;

public interface MoreAdSource {
	void placeAd(Activity activity, LinearLayout layout);
}
