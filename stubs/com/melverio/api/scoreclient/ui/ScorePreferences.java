// Stand-in for the online score service's settings: modes, list size, colours and achievements.
package com.melverio.api.scoreclient.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScorePreferences {
	static final class Achievement {
		final int id;
		final String title;
		final String description;
		final int order;

		Achievement(int id, String title, String description, int order) {
			this.id = id;
			this.title = title;
			this.description = description;
			this.order = order;
		}
	}

	private String[] modeNames = new String[0];
	private int listSize = 50;
	private ColorScheme colorScheme;
	/** Keyed by id, so configuring again (a new Application) replaces rather than repeats. */
	private final Map<Integer, Achievement> achievements = new LinkedHashMap<Integer, Achievement>();

	ScorePreferences() {
	}

	public synchronized void setModeNames(String[] modeNames) {
		this.modeNames = modeNames.clone();
	}

	public synchronized void setListSize(int listSize) {
		this.listSize = listSize;
	}

	public synchronized void setColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
	}

	/** The two images are not shown by this stand-in; order sorts the achievement list. */
	public synchronized void addAchievement(int id, String title, String description,
			String unlockedImage, String lockedImage, int order) {
		achievements.put(id, new Achievement(id, title, description, order));
	}

	synchronized String modeName(int board) {
		return board >= 0 && board < modeNames.length ? modeNames[board] : "Board " + board;
	}

	synchronized int listSize() {
		return listSize;
	}

	synchronized ColorScheme colorScheme() {
		return colorScheme;
	}

	synchronized Achievement achievement(int id) {
		return achievements.get(id);
	}

	synchronized List<Achievement> achievements() {
		List<Achievement> list = new ArrayList<Achievement>(achievements.values());
		Collections.sort(list, new Comparator<Achievement>() {
			@Override
			public int compare(Achievement a, Achievement b) {
				return a.order < b.order ? -1 : a.order > b.order ? 1 : 0;
			}
		});
		return list;
	}
}
