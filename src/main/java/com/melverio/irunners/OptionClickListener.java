/*
 * Handles the option screen's toggles: each tap flips a setting, updates its icon and stores the
 * new value through GamePrefs. The swap flag lives on the activity and the background flag in the
 * static GameConfig.bgShow. The sound flag lives on the activity, and turning it either way also
 * replaces the static sound manager.
 */
package com.melverio.irunners;

import android.view.View;

import com.melverio.game.core.GameConfig;
import com.melverio.game.sound.SoundEffect;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.GamePrefs;

class OptionClickListener implements View.OnClickListener {
	final OptionActivity activity;

	OptionClickListener(OptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.swap_btn:
			this.activity.swapControls = !this.activity.swapControls;
			this.activity.setControlsSwapped(this.activity.swapControls);
			OptionActivity.playSound(SoundEffect.ClickButton);
			GamePrefs.setControlsSwapped(this.activity, this.activity.swapControls);
			break;
		case R.id.bg_btn:
			GameConfig.bgShow = !GameConfig.bgShow;
			// Unlike the swap branch, this branch plays no click effect.
			this.activity.setBackgroundIcon(GameConfig.bgShow);
			GamePrefs.setBgShow(this.activity, GameConfig.bgShow);
			break;
		case R.id.music_toggle:
			this.activity.soundOn = !this.activity.soundOn;
			this.activity.setMusicIcon(this.activity.soundOn);
			GamePrefs.setMusic(this.activity, this.activity.soundOn);
			if (this.activity.soundOn) {
				// Turning sound on first builds a new manager from the factory, then plays the
				// toggle effect and starts title music on that new instance.
				OptionActivity.soundManager = SoundManagerFactory.create(this.activity);
				OptionActivity.soundManager.queueEffect(SoundEffect.SoundOF);
				OptionActivity.soundManager.startTitleMusic();
			} else {
				// Title music is paused on the current manager before the factory builds its
				// replacement.
				OptionActivity.soundManager.pauseTitleMusic();
				OptionActivity.soundManager = SoundManagerFactory.create(this.activity);
			}
			break;
		}
	}

}
