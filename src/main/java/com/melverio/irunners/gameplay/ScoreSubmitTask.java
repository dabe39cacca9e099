/*
 * Runs on the tracker's executor. It unlocks one achievement only if the score client reports it
 * still locked, then starts the tracker's popup and sets GameConfig.promptPending for
 * GameHandler's game-over prompt.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.core.GameConfig;

class ScoreSubmitTask implements Runnable{
	final AchievementTracker owner;
	private final int achievementId;
	ScoreSubmitTask(AchievementTracker owner,int achievementId) {
		this.owner = owner;
		this.achievementId=achievementId;
	}

	@Override
	public void run() {
		if (!owner.scoreClient.isUnlocked(achievementId)) {
			owner.scoreClient.unlock(achievementId);
			owner.showPopup(achievementId);
			GameConfig.promptPending = true;
		}
	}
}
