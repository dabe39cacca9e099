/*
 * Loads banner ads into Activity layouts and acts as the ad source handed to the more-games and
 * score screens. Each ad, whether found in an inflated layout or built in code, goes through
 * configureAd, which makes it visible and requests an ad with fixed keywords. placeAd and
 * placeSecondaryAd both add a new banner to the given layout.
 */
package com.melverio.irunners;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.melverio.api.promptclient.more.MoreAdSource;
import com.melverio.api.scoreclient.ScoreAdSource;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdHelper implements MoreAdSource, ScoreAdSource {

	/**
	 * Keyword set sent with every ad request; it is filled once in the static block below.
	 */
	public static final Set<String> targetCategories = new HashSet<String>();

	static {
		targetCategories.add("sport");
		targetCategories.add("adventure");
	}

	public static final AdHelper instance = new AdHelper();

	public static void findAdView(Activity activity) {
		// The Activity's layout must contain an AdView under R.id.ad_area; otherwise the cast or
		// configureAd fails.
		AdView view = (AdView) activity.findViewById(R.id.ad_area);
		configureAd(view);
	}

	private static void configureAd(AdView view) {
		view.setVisibility(View.VISIBLE);
		AdRequest request = new AdRequest();
		// Requests are sent as live, non-test requests.
		request.setTesting(false);
		request.setKeywords(targetCategories);
		view.loadAd(request);
	}

	private void createAd(Activity activity, LinearLayout layout) {
		// A new banner is built on every call, so calling twice adds two ads to the layout.
		AdView view = new AdView(activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// The layout's horizontal gravity is changed so the wrap-content banner sits centred.
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(view, layoutParams);
		configureAd(view);
	}

	@Override
	public void placeAd(Activity activity, LinearLayout layout) {
		createAd(activity, layout);
	}

	@Override
	public void placeSecondaryAd(Activity activity, LinearLayout layout) {
		// The secondary slot gets the same kind of banner as the main one.
		createAd(activity, layout);
	}
}
