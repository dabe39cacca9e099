/*
 * Routes button taps on the game screen to their actions, reading and writing the static
 * GameConfig state that the rest of the game shares. Retry and next clear the game-over flag, play
 * a click, rebuild the round and hide the game-over view. Menu opens the select screen and closes
 * this one. Submit and leaderboard taps choose board 1 in energy mode and board 0 otherwise. Share
 * sends the current score text with an image path. Taps on any other view id match no case and do
 * nothing.
 */
package com.melverio.irunners;

import android.content.Intent;
import android.view.View;

import com.melverio.api.promptclient.common.ShareHelper;
import com.melverio.api.promptclient.common.ShareImageHelper;
import com.melverio.api.promptclient.more.MoreGames;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.LeaderboardHelper;
import com.melverio.game.core.GameConfig;
import com.melverio.game.sound.SoundEffect;

class GameClickListener implements View.OnClickListener {
	final GameActivity activity;

	GameClickListener(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * The score is read from GameConfig when the button is pressed. It is sent as the share text
	 * along with the path that ShareImageHelper returns for sharePic.jpg.
	 */
	private void share() {
		String scoreLabel = Long.toString(GameConfig.score);
		String filename = "sharePic.jpg";
		String url = ShareImageHelper.getImagePath(this.activity, filename);
		ShareHelper.share(this.activity, scoreLabel, url);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.retry:
			GameConfig.gameOver = false;
			GameActivity.soundManager.queueEffect(SoundEffect.ClickButton);
			activity.restartGame();
			activity.hideGameOver();
			break;
		case R.id.next:
			GameConfig.gameOver = false;
			GameActivity.soundManager.queueEffect(SoundEffect.ClickButton);
			// Retry only restarts the current game. Next builds a new one through createGame,
			// refreshes the HUD and shows the mission view again.
			activity.createGame();
			activity.refreshHud();
			activity.missionView.setVisibility(View.VISIBLE);
			activity.hideGameOver();
			break;
		case R.id.menu:
			GameActivity.soundManager.queueEffect(SoundEffect.ClickButton);
			Intent intent = new Intent(activity, SelectActivity.class);

			activity.startActivity(intent);
			// The select screen is started before this activity finishes, so this activity does
			// not stay on the back stack behind it.
			activity.finish();
			break;
		case R.id.submit:
			// The third argument picks the board, 1 in energy mode and 0 otherwise. The
			// leaderboard button below makes the same choice.
			if (activity.game.getSaveData().energyMode) {
				LeaderboardHelper.submitScore(
						activity,
						null,
						1,
						GameConfig.score,
						this.activity);
			} else {
				LeaderboardHelper.submitScore(
						activity,
						null,
						0,
						GameConfig.score,
						this.activity);
			}
			break;
		case R.id.share:
			share();
			break;
		case R.id.end_score:
			if (activity.game.getSaveData().energyMode) {
				LeaderboardHelper.showLeaderboard(
						activity,
						null,
						1,
						true);
			} else {
				LeaderboardHelper.showLeaderboard(
						activity,
						null,
						0,
						true);
			}
			break;
		case R.id.end_more:
			MoreGames.show(activity, AdHelper.instance);
			break;
		case R.id.achievement:
			Intent intent2 = new Intent(activity, AchievementListActivity.class);
			activity.startActivity(intent2);
			break;
		}
	}
}
