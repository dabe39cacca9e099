// Stand-in for the promotion service: no other games are listed; the "new" mark is kept on this device.
package com.melverio.api.promptclient.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

public final class MoreGames {
	private static final String SEEN_KEY = "more.seen";

	private MoreGames() {
	}

	private static SharedPreferences store(Context context) {
		return context.getSharedPreferences("promptclient", Context.MODE_PRIVATE);
	}

	/** True until markSeen has been called once on this device. */
	public static boolean hasNewGames(Context context) {
		return !store(context).getBoolean(SEEN_KEY, false);
	}

	public static void markSeen(Context context) {
		store(context).edit().putBoolean(SEEN_KEY, true).apply();
	}

	public static void showMoreGames(Activity activity, MoreAdSource adSource) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle("More games")
				.setMessage("There are no other games here.")
				.setPositiveButton(android.R.string.ok, null);
		if (adSource != null) {
			LinearLayout slot = new LinearLayout(activity);
			adSource.placeAd(activity, slot);
			builder.setView(slot);
		}
		builder.show();
	}

	public static void show(Activity activity, MoreAdSource adSource) {
		showMoreGames(activity, adSource);
	}
}
