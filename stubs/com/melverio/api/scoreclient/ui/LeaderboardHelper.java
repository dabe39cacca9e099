// Stand-in for the online score service's leaderboards: each board keeps its scores on this device.
package com.melverio.api.scoreclient.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melverio.api.scoreclient.ScoreAdSource;
import com.melverio.api.scoreclient.widget.UsernameEdit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class LeaderboardHelper {
	private LeaderboardHelper() {
	}

	/**
	 * Records score on board under the name typed in the UsernameEdit last given a score, keeping
	 * each name's best, then tells callback the name. Without a name it only asks for one.
	 */
	public static void submitScore(Activity activity, ScoreAdSource adSource, int board, long score,
			SubmitCallback callback) {
		UsernameEdit edit = UsernameEdit.current();
		String name = edit == null ? "" : edit.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(activity, "Please enter your name", Toast.LENGTH_SHORT).show();
			return;
		}
		record(activity, board, name, score);
		if (callback != null) {
			callback.onSubmit(name);
		}
	}

	public static void showLeaderboard(Activity activity, ScoreAdSource adSource, int board, boolean cancelable) {
		createDialog(activity, adSource, board, cancelable).show();
	}

	private static synchronized void record(Activity activity, int board, String name, long score) {
		SharedPreferences store = ScoreClientConfig.store(activity);
		String key = "board." + board + "." + name;
		if (!store.contains(key) || store.getLong(key, 0) < score) {
			store.edit().putLong(key, score).apply();
		}
	}

	/** The board's "name  score" lines, best first, at most the configured list size. */
	static String lines(Activity activity, int board, int listSize) {
		String prefix = "board." + board + ".";
		List<Map.Entry<String, ?>> entries = new ArrayList<Map.Entry<String, ?>>();
		for (Map.Entry<String, ?> entry : ScoreClientConfig.store(activity).getAll().entrySet()) {
			if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof Long) {
				entries.add(entry);
			}
		}
		Collections.sort(entries, new Comparator<Map.Entry<String, ?>>() {
			@Override
			public int compare(Map.Entry<String, ?> a, Map.Entry<String, ?> b) {
				return ((Long) b.getValue()).compareTo((Long) a.getValue());
			}
		});
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < entries.size() && i < listSize; i++) {
			Map.Entry<String, ?> entry = entries.get(i);
			text.append(i == 0 ? "" : "\n").append(entry.getKey().substring(prefix.length()))
					.append("  ").append(entry.getValue());
		}
		return text.length() == 0 ? "No scores yet" : text.toString();
	}

	static Dialog createDialog(Activity activity, ScoreAdSource adSource, int board, boolean cancelable) {
		ScorePreferences preferences = ScoreClientConfig.preferences();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(preferences.modeName(board))
				.setMessage(lines(activity, board, preferences.listSize()))
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(cancelable);
		if (adSource != null) {
			LinearLayout slot = new LinearLayout(activity);
			adSource.placeSecondaryAd(activity, slot);
			builder.setView(slot);
		}
		return builder.create();
	}
}
