// Stand-in for the online score service's entry point: hands out the on-device achievement manager.
package com.melverio.api.scoreclient.ui;

public final class ScoreClientProvider {
	private static final AchievementManager achievementManager = new AchievementManager();

	private ScoreClientProvider() {
	}

	public static AchievementManager getAchievementManager() {
		return achievementManager;
	}
}
