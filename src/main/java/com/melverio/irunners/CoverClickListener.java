/*
 * Routes clicks from the title screen's buttons by view id. Play, scores and more-games play a
 * click sound through CoverActivity.playSound before acting; options, share and achievements do
 * not. The more-games branch also hides the new-games badge on the activity and records the visit
 * before opening the list with AdHelper as its ad source.
 */
package com.melverio.irunners;

import android.content.Intent;
import android.view.View;

import com.melverio.api.promptclient.more.MoreGames;
import com.melverio.api.promptclient.share.ShareAssets;
import com.melverio.api.promptclient.share.ShareDialog;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.ScoreClient;
import com.melverio.game.sound.SoundEffect;

class CoverClickListener implements View.OnClickListener 
{
	/**
	 * Held for starting activities and for reaching its package-private badge view.
	 */
	final CoverActivity activity;
	
	CoverClickListener(CoverActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent;
		// Ids not listed fall through the switch and do nothing.
		switch(view.getId())
		{
		case R.id.play_game: 
			CoverActivity.playSound(SoundEffect.ClickButton);
			intent = new Intent(activity, SelectActivity.class);
			activity.startActivity(intent);  
			break;
			
		case R.id.option_btn:
			intent = new Intent(activity, OptionActivity.class);
			activity.startActivity(intent);  
			break;
			
		case R.id.more_games:
			CoverActivity.playSound(SoundEffect.ClickButton);
			// The animation is cleared first; a repeating animation can keep drawing a view after
			// it is set GONE.
			activity.moreNewBadge.clearAnimation();
			activity.moreNewBadge.setVisibility(View.GONE);
			// Recorded before the list opens, so returning to the cover shows no badge for the
			// same games.
			MoreGames.markSeen(activity);
			MoreGames.showMoreGames(activity, AdHelper.instance);
			break;
			
		case R.id.score:
			CoverActivity.playSound(SoundEffect.ClickButton);
			ScoreClient.showScores(activity, null, 0, true);
			break;
		
		case R.id.share:
			// The image asset is copied first and its result handed to the share dialog.
			ShareDialog.show(activity, ShareAssets.copyAsset(activity, "sharePic.jpg"));
			break;
		
		case R.id.achievement:
			intent = new Intent(activity, AchievementListActivity.class);
			activity.startActivity(intent);  
		}
		
	}

}
