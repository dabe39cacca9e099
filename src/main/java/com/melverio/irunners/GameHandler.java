/*
 * Receives messages posted to the game activity and applies the view and state changes they ask
 * for. The what code picks the action: hide, or fill and show, the target table; set the loading
 * text; create the game and pass on a status; show or hide the mission view; finish the activity;
 * or run the game-over sequence. The game-over sequence saves achievements, pauses music, sets the
 * shared gameOver flag, shows the result and game-over views, then shows a prompt. Codes that
 * match no case are ignored.
 */
package com.melverio.irunners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melverio.api.promptclient.common.PromptType;
import com.melverio.api.promptclient.prompt.PromptManager;
import com.melverio.game.core.GameConfig;

class GameHandler extends Handler {
	final GameActivity activity;

	GameHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes GameConfig.promptPending as the second argument, the flag ScoreSubmitTask sets after
	 * an unlock, and asks for an empty-type prompt.
	 */
	private void showPrompt() {
		PromptManager.showPrompt(
				this.activity,
				GameConfig.promptPending,
				PromptType.Empty,
				null,
				null,
				null);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 3:
			this.activity.targetTableView.setVisibility(View.GONE);
			break;
		case 4:
			String text = null;
			// -1 means loading has finished
			if (message.arg1 == -1) {
				text = "Touch to start";
			} else {
				text = "Loading";
				// arg1 is the number of dots. For example, arg1 2 gives "Loading.." and arg1 0
				// gives just "Loading".
				for (int i = 0; i < message.arg1; i++) {
					text = text + ".";
				}
			}

			this.activity.loadingView.setText(text, null);
			break;
		case 5:
			this.activity.createGame();
			// arg1 carries the status value, which onStatusChanged receives only after the new
			// game exists.
			this.activity.onStatusChanged(message.arg1);
			break;
		case R.id.msg_game_over:
			// Achievement totals are saved first, before the flag flips and the result and
			// game-over views appear.
			this.activity.game.achievements.save();
			GameActivity.soundManager.pauseMusic();
			GameConfig.gameOver = true;
			this.activity.showResult();
			this.activity.showGameOver();
			showPrompt();
			break;
		case 11:
			this.activity.missionView.setVisibility(View.VISIBLE);
			break;
		case 10:
			this.activity.missionView.setVisibility(View.GONE);
			break;
		case 20:
			this.activity.finish();
			break;
		case 2:
			// Fills the first targetCount rows; targetMet chooses the yes or no flag.
			for (int i = 0; i < this.activity.game.getSaveData().targetCount; i++) {
				// Row text comes from the save manager by row index, so row i pairs with
				// targetMet[i].
				this.activity.tableTargetViews[i].setText(this.activity.game.saveManager.getRequirementText(i), null);
				if (this.activity.game.getSaveData().targetMet[i]) {
					this.activity.tableTargetFlags[i].setBackgroundResource(R.drawable.target_yes);
				}else {
					this.activity.tableTargetFlags[i].setBackgroundResource(R.drawable.target_no);
					
				}
			}

			// Rows from targetCount up to index 2 are blanked, so tableTargetFlags needs at least
			// three entries.
			for (int i = this.activity.game.getSaveData().targetCount; i < 3; i++) {
				this.activity.tableTargetFlags[i].setBackgroundResource(0);
				this.activity.tableTargetFlags[i].setImageBitmap(null);
			}

			this.activity.targetTableView.setVisibility(View.VISIBLE);
			
			break;
		}
	}

}
