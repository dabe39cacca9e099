// Stand-in for the online score service's achievements: unlocks and descriptions stay on this device.
package com.melverio.api.scoreclient.ui;

public class AchievementManager {
	AchievementManager() {
	}

	/** Replaces the description the achievement list shows for id. */
	public void setDescription(int id, String description) {
		ScoreClientConfig.store().edit().putString("achievement.description." + id, description).apply();
	}

	public boolean isUnlocked(int id) {
		return ScoreClientConfig.store().getBoolean("achievement.unlocked." + id, false);
	}

	/** Safe from any thread: SharedPreferences edits are synchronised. */
	public void unlock(int id) {
		ScoreClientConfig.store().edit().putBoolean("achievement.unlocked." + id, true).apply();
	}

	/** The description last set for id, else the configured one. */
	String getDescription(int id) {
		ScorePreferences.Achievement configured = ScoreClientConfig.preferences().achievement(id);
		String fallback = configured == null ? "" : configured.description;
		return ScoreClientConfig.store().getString("achievement.description." + id, fallback);
	}
}
