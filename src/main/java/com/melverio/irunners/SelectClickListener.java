/*
 * Starts a game from the mode select screen. It sets GameConfig.mode to 1, 2 or 3, clears
 * gameOver, launches the activity's game intent and finishes the activity. Modes 2 and 3 open only
 * when stored unlock progress is above 0 or above 1; otherwise the tap does nothing.
 */
package com.melverio.irunners;

import android.view.View;

import com.melverio.game.core.GameConfig;
import com.melverio.irunners.gameplay.GamePrefs;

class SelectClickListener implements View.OnClickListener {
	final SelectActivity activity;

	SelectClickListener(SelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.training:
			GameConfig.mode = 1;
			GameConfig.gameOver = false;
			activity.startActivity(this.activity.gameIntent);
			activity.finish();
			break;
		case R.id.normal:
			if (GamePrefs.getUnlockProgress(activity.context) > 0) {
				GameConfig.mode = 2;
				// Only mode 2 turns on quick play and resets the stage to 0.
				GameConfig.quickPlayActive = true;
				GameConfig.stage = 0;
				GameConfig.gameOver = false;
				activity.startActivity(this.activity.gameIntent);
				activity.finish();
			}
			break;
		case R.id.challenge:
			if (GamePrefs.getUnlockProgress(activity.context) > 1) {
				GameConfig.mode = 3;
				GameConfig.gameOver = false;
				activity.startActivity(this.activity.gameIntent);
				activity.finish();
			}
			break;
		}
	}

}
