// Stand-in for the online score service's score screens: dialogs over the boards kept on this device.
package com.melverio.api.scoreclient.ui;

import android.app.Activity;
import android.app.Dialog;

import com.melverio.api.scoreclient.ScoreAdSource;

public final class ScoreClient {
	private ScoreClient() {
	}

	public static void showScores(Activity activity, ScoreAdSource adSource, int board, boolean cancelable) {
		LeaderboardHelper.showLeaderboard(activity, adSource, board, cancelable);
	}

	/** The score dialog of board 0, not yet shown. */
	public static Dialog createDialog(Activity activity, ScoreAdSource adSource) {
		return LeaderboardHelper.createDialog(activity, adSource, 0, true);
	}
}
