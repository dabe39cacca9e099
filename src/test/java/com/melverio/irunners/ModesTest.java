/*
 * Robolectric tests for the game screen's quick-play, challenge and result-panel paths. Each opens
 * GameActivity in a given GameConfig.mode, steps the GL view with AppHost's frames helper and taps
 * at screen coordinates. Instead of playing a run out, the tests write GameScene fields directly
 * (distance, bonusTimer, score, lives). They then check GameConfig statics, GamePrefs, the views
 * shown and the latest dialog. Mode 2 gives quick-mission titles and mode 3 the challenge title.
 */
package com.melverio.irunners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.AchievementManager;
import com.melverio.api.scoreclient.ui.ScoreClientProvider;
import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.GL2DView;
import com.melverio.irunners.gameplay.EventType;
import com.melverio.irunners.gameplay.GamePrefs;
import com.melverio.irunners.gameplay.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 7 to 9: quick play, challenge and the result panel's extras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ModesTest extends AppHost {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * mode is a static that must already be set when the screen is created, so it goes in before
	 * start. The 30 frames are what TrainingTest shows loading needs to reach Touch to start.
	 */
	private void open(int mode) {
		GameConfig.mode = mode;
		activity = start(GameActivity.class);
		view = surface(activity);
		frames(view, 30, 20);
	}


	@Test
	public void quickPlayStartsOpenStagesAndSavesTheirMedals() {
		GamePrefs.setQuickPro(context, 1);
		GameConfig.quickPlayActive = true;
		open(2);
		// (150, 174) must leave quick play active; after (70, 174) and two frames the panel reads
		// Quick Mission 1.
		tap(activity, 150, 174);
		assertTrue(GameConfig.quickPlayActive);
		tap(activity, 70, 174);
		frames(view, 2, 20);
		assertEquals("Quick Mission 1", text(R.id.title));

		tap(activity, 240, 160);
		// 210 frames outlast the start countdown, which TrainingTest shows keeps distance at 0 for
		// at least 100 frames.
		frames(view, 210, 20);
		GameScene game = activity.game;
		// Starting 1000 short of the goal lets the 300 frames below reach it.
		game.distance = game.goalDistance - 1000;
		frames(view, 300, 20);
		assertTrue(GameConfig.gameComplete);
		assertEquals(2, GamePrefs.getQuickMark(context, 0));
	}

	@Test
	public void quickMissionTenRunsOnEnergyAndScoresItsProgress() {
		GamePrefs.setQuickPro(context, 10);
		// Stage 9 together with quick progress 10 opens the panel titled Quick Mission 10.
		GameConfig.stage = 9;
		open(2);
		assertEquals("Quick Mission 10", text(R.id.title));
		tap(activity, 240, 160);
		GameScene game = activity.game;
		frames(view, 210, 20);
		assertTrue(game.bonusTimer < 1000);
		// By now the bonus timer has dropped below 1000; setting it to 3 lets it run out within
		// the next 20 frames, ending the run.
		game.bonusTimer = 3;
		frames(view, 20, 20);
		assertTrue(GameConfig.gameOver);
		assertEquals((long) game.progress, GameConfig.score);
		assertTrue(shown(activity, R.id.submit));

		((EditText) activity.findViewById(R.id.your_name)).setText("Ann");
		// LeaderboardHelper only shows a prompt when the name is empty, so a name is typed first;
		// the board's message then lists that name with its score.
		click(activity, R.id.submit);
		assertTrue(activity.isFinishing());
		click(activity, R.id.end_score);
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quick-10", shadowOf(board).getTitle().toString());
		assertTrue(shadowOf(board).getMessage().toString().contains("Ann"));
	}

	@Test
	public void challengeScoresUnlockTiersAndReachTheBoard() throws Exception {
		open(3);
		assertEquals("Challenge Mission", text(R.id.title));
		tap(activity, 240, 160);
		GameScene game = activity.game;
		frames(view, 210, 20);
		game.score = 95000;
		game.achievements.recordEvent(EventType.Energy);
		AchievementManager achievements = ScoreClientProvider.getAchievementManager();
		// The test waits 300 ms before reading unlocks, so the achievement check need not finish
		// first; a score of 95000 must unlock 10 but not 11.
		Thread.sleep(300);
		assertTrue(achievements.isUnlocked(10));
		assertFalse(achievements.isUnlocked(11));

		// With no lives left, a single hit ends the run.
		game.lives = 0;
		game.takeHit();
		frames(view, 2, 20);
		assertTrue(GameConfig.gameOver);
		assertTrue(shown(activity, R.id.your_name));
		assertTrue(shown(activity, R.id.end_score));
		((EditText) activity.findViewById(R.id.your_name)).setText("Bo");
		click(activity, R.id.submit);
		click(activity, R.id.end_score);
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Challenge", shadowOf(board).getTitle().toString());
		assertTrue(shadowOf(board).getMessage().toString().contains("Bo"));
	}

	@Test
	public void resultPanelSharesAndOpensTheExtras() throws Exception {
		GameConfig.mode = 1;
		open(1);
		tap(activity, 240, 160);
		activity.game.lives = 0;
		activity.game.takeHit();
		frames(view, 2, 20);
		assertTrue(shown(activity, R.id.menu));

		click(activity, R.id.share);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(String.valueOf(GameConfig.score), share.getStringExtra(Intent.EXTRA_TEXT));
		click(activity, R.id.end_more);
		assertEquals("More games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(activity, R.id.achievement);
		assertTrue(next(activity) instanceof AchievementListActivity);
		// Retry must clear the game-over state and hide its panel before a second run is ended the
		// same way.
		click(activity, R.id.retry);
		assertFalse(GameConfig.gameOver);
		assertFalse(shown(activity, R.id.game_over));
		activity.game.lives = 0;
		activity.game.takeHit();
		tap(activity, 240, 160);
		frames(view, 2, 20);
		click(activity, R.id.menu);
		assertTrue(next(activity) instanceof SelectActivity);
	}
}
