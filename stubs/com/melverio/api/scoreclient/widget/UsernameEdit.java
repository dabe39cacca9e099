// Stand-in for the online score service's name box: the player's name is kept on this device.
package com.melverio.api.scoreclient.widget;

import android.content.Context;
import android.widget.EditText;

import com.melverio.api.scoreclient.ui.ScoreClientConfig;

import java.lang.ref.WeakReference;

public class UsernameEdit extends EditText {
	private static final String NAME_KEY = "player.name";
	/** The edit last given a score; its text is the name scores are submitted under. */
	private static WeakReference<UsernameEdit> current = new WeakReference<UsernameEdit>(null);

	private long score;
	private int board;

	public UsernameEdit(Context context) {
		super(context);
		setHint("Your name");
		setText(ScoreClientConfig.store(context).getString(NAME_KEY, ""));
	}

	public static synchronized UsernameEdit current() {
		return current.get();
	}

	/** Remembers the score about to be submitted and the board it goes to. */
	public void setScore(long score, int board) {
		this.score = score;
		this.board = board;
		synchronized (UsernameEdit.class) {
			current = new WeakReference<UsernameEdit>(this);
		}
	}

	/** Saves name as the player's name on this device; false when it is blank. */
	public boolean applyName(String name) {
		String trimmed = name == null ? "" : name.trim();
		if (trimmed.length() == 0) {
			return false;
		}
		ScoreClientConfig.store(getContext()).edit().putString(NAME_KEY, trimmed).apply();
		return true;
	}
}
