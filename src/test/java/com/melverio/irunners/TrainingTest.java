/*
 * Robolectric tests that play training missions (mode 1) in GameActivity, from the mission panel
 * through the countdown, controls, pause panel, hits and goal. play opens a mission and taps past
 * loading. runner and hit read GameScene's private runner and spawnQueue fields by reflection, so
 * tests can measure the runner's bounds or place a span directly under it. Progress is forced by
 * writing GameScene fields such as distance and slotUnlocked. Results are read from GameConfig
 * statics, GamePrefs and the result panel's views.
 */
package com.melverio.irunners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.GL2DView;
import com.melverio.irunners.gameplay.GamePrefs;
import com.melverio.irunners.gameplay.GameScene;
import com.melverio.irunners.gameplay.Player;
import com.melverio.irunners.gameplay.SpawnQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5 and 6: a training mission from the first touch to the result, and pausing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TrainingTest extends AppHost {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Opens the training mission, loads its textures and touches to start. */
	private GameScene play(int mission) {
		// Mission and mode must be in place before start; 30 frames let loading finish, so the
		// centre tap starts the run.
		GamePrefs.setMission(context, mission);
		GameConfig.mode = 1;
		activity = start(GameActivity.class);
		view = surface(activity);
		frames(view, 30, 20);
		tap(activity, 240, 160);
		return activity.game;
	}

	private Player runner() {
		return ReflectionHelpers.getField(activity.game, "runner");
	}


	@Test
	public void trainingRunsFromTheMissionPanelToTheGoal() throws Exception {
		GamePrefs.setMission(context, 0);
		GameConfig.mode = 1;
		activity = start(GameActivity.class);
		assertEquals("Mission 1-1", text(R.id.title));
		assertTrue(text(R.id.describe).contains("Tap Jump twice"));
		view = surface(activity);
		frames(view, 1, 20);
		assertTrue(text(R.id.loading_bar).startsWith("Loading"));
		frames(view, 30, 20);
		assertEquals("Touch to start", text(R.id.loading_bar));

		tap(activity, 240, 160);
		assertFalse(shown(activity, R.id.mission));
		GameScene game = activity.game;
		// For the first 100 frames the countdown holds distance at 0; by frame 210 the go sound
		// has played and the run is moving.
		frames(view, 100, 20);
		assertEquals(0, game.distance, 0);
		frames(view, 110, 20);
		assertTrue(MenusTest.played(R.raw.count_go));
		assertEquals(0, game.phase);
		assertTrue(game.distance > 0);

		// jump, and jump again in the air
		float ground = runner().bounds.bottom;
		// bounds.bottom grows as the runner rises. With the controls not swapped, a press at x=100
		// jumps and one at x=400 slides.
		touch(activity, MotionEvent.ACTION_DOWN, 100, 250);
		frames(view, 10, 20);
		float first = runner().bounds.bottom;
		assertTrue(first > ground);
		touch(activity, MotionEvent.ACTION_UP, 100, 250);
		// Releasing and tapping again in the air gives a second jump that lifts the runner higher;
		// 60 more frames bring it back to the ground.
		tap(activity, 100, 250);
		frames(view, 10, 20);
		assertTrue(runner().bounds.bottom > first);
		frames(view, 60, 20);
		assertEquals(ground, runner().bounds.bottom, 0.01);

		// slide while held, stand again once let go
		float standing = runner().bounds.top - ground;
		// Height is top minus ground: it is smaller while the press is held and returns to the
		// standing height, within 0.01, once released.
		touch(activity, MotionEvent.ACTION_DOWN, 400, 250);
		frames(view, 2, 20);
		assertTrue(runner().bounds.top - ground < standing);
		touch(activity, MotionEvent.ACTION_UP, 400, 250);
		frames(view, 2, 20);
		assertEquals(standing, runner().bounds.top - ground, 0.01);

		// the goal ends the run and judges the mission
		game.distance = game.goalDistance - 100;
		// 100 short of the goal, 150 frames reach it and bring up the result panel with retry.
		frames(view, 150, 20);
		assertTrue(GameConfig.gameOver);
		assertTrue(shown(activity, R.id.game_over));
		assertTrue(shown(activity, R.id.retry));
	}

	@Test
	public void pauseShowsTheTargetsAndResumeRetryMenuWork() {
		GameScene game = play(0);
		frames(view, 220, 20);
		float distance = game.distance;
		// Pause must freeze both distance and the elapsed clock, checked over 50 frames.
		tap(activity, 430, 50);
		assertTrue(game.isPaused());
		assertTrue(shown(activity, R.id.target_table));
		assertEquals("Yellow battery: 0/300", ((TextView) activity.findViewById(R.id.tabletgt2)).getText().toString());
		long clock = game.getElapsedTime();
		frames(view, 50, 20);
		assertEquals(distance, game.distance, 0);
		assertEquals(clock, game.getElapsedTime());

		// Taps on the pause panel at y=249: x=326 resumes. x=230, after the back key pauses again,
		// restarts with a new GameScene at distance 0. x=133, after onPause, finishes the
		// activity.
		tap(activity, 326, 249);
		assertFalse(game.isPaused());
		assertFalse(shown(activity, R.id.target_table));
		frames(view, 5, 20);
		assertTrue(game.distance > distance);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isPaused());
		tap(activity, 230, 249);
		assertTrue(activity.game != game);
		assertEquals(0, activity.game.distance, 0);

		game = activity.game;
		activity.onPause();
		assertTrue(game.isPaused());
		tap(activity, 133, 249);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hitsAndFallsTakeLivesUnlessShieldedAndAFullBatteryGivesOne() {
		GameScene game = play(0);
		assertEquals(2, game.lives);
		// Lives start at 2 and each unshielded hit takes one. The shielded hit leaves 0 and clears
		// both shielded and poweredUp.
		assertEquals(1, hit(4, false));
		assertEquals(0, hit(2, false));
		assertEquals(0, hit(3, true));
		assertFalse(runner().shielded);
		assertFalse(game.poweredUp);

		// Energy of 1001 gives back one life. At 0 lives the next hit ends the run as a failure,
		// showing retry but not next.
		game.addEnergy(1001);
		assertEquals(1, game.lives);
		hit(4, false);
		hit(4, false);
		assertTrue(GameConfig.gameOver);
		assertFalse(GameConfig.gameComplete);
		assertTrue(shown(activity, R.id.retry));
		assertFalse(shown(activity, R.id.next));
	}

	/**
	 * Puts a span of the given type under the runner while the countdown holds it still, lets it
	 * act, moves the runner past it and waits out the hit; answers the lives left.
	 */
	private int hit(int type, boolean shielded) {
		GameScene game = activity.game;
		SpawnQueue spans = ReflectionHelpers.getField(game, "spawnQueue");
		Player runner = runner();
		frames(view, 1, 20);
		game.prepareStage();
		runner.shielded = shielded;
		game.poweredUp = shielded;
		// The span reaches 50 past each side of the runner's bounds, so it lies under the runner
		// whatever the runner's width.
		spans.push(runner.bounds.left - 50, runner.bounds.right + 50, type);
		// 40 frames fall inside the hold that the first test measures at over 100 frames. Adding
		// 300 to distance then carries the runner past the span, and 80 frames wait out the hit.
		frames(view, 40, 20);
		game.distance += 300;
		frames(view, 80, 20);
		return game.lives;
	}

	@Test
	public void allFourGiftsPowerTheRunnerUp() {
		GameScene game = play(2);
		frames(view, 210, 20);
		// All four slots are unlocked by hand; one frame is enough for the power-up and shield to
		// follow.
		for (int i = 0; i < 4; i++) {
			game.slotUnlocked[i] = true;
		}
		frames(view, 1, 20);
		assertTrue(game.poweredUp);
		assertTrue(runner().shielded);
		assertEquals("Power Up: 1/1", game.saveManager.getRequirementText(1));
	}

	@Test
	public void aClearedMissionSavesProgressAndOffersNext() throws Exception {
		GameScene game = play(5);
		frames(view, 210, 20);
		// Events are recorded straight into saveManager before the goal is forced, so the mission
		// is judged as cleared.
		for (int battery = 0; battery < 1000; battery++) {
			game.saveManager.recordEvent(10);
		}
		game.distance = game.goalDistance - 1000;
		frames(view, 300, 20);
		assertTrue(GameConfig.gameOver);
		assertTrue(GameConfig.gameComplete);
		// Clearing mission 5 stores mission 6, unlock progress 2 (which MenusTest shows opens
		// challenge) and quick progress 1.
		assertEquals(6, GamePrefs.getMission(context));
		assertEquals(2, GamePrefs.getUnlockProgress(context));
		assertEquals(1, GamePrefs.getQuickPro(context));
		assertTrue(MenusTest.played(R.raw.game_complete));
		// The 200 ms wait gives achievement 16 time to be unlocked before it is read.
		Thread.sleep(200);
		assertTrue(com.melverio.api.scoreclient.ui.ScoreClientProvider.getAchievementManager().isUnlocked(16));
		assertTrue(shown(activity, R.id.next));

		click(activity, R.id.next);
		assertEquals("Mission 2-1", text(R.id.title));
		assertFalse(GameConfig.gameComplete);
	}
}
