/*
 * Counts in-game events and keeps lifetime totals of batteries, power-ups and gifts in
 * preferences. recordEvent bumps a counter, then checkThreshold compares the totals, and in mode 3
 * checkDistance compares the score. Each hit goes to submit, which queues a ScoreSubmitTask on one
 * shared single-thread executor. That task calls showPopup, and draw then fades the popup sprite
 * as popupTimer runs down. save writes the totals back and refreshes the progress text for
 * achievements 13 to 15.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.api.scoreclient.ui.AchievementManager;
import com.melverio.api.scoreclient.ui.ScoreClientProvider;
import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

public class AchievementTracker {
	private Sprite sprite;
	private float popupX, popupY;

	private GameScene game;
	private Context context;

	private static String energyKey = "EnergyTotalCollect";
	private static String translationKey = "TranslationTotalTimes";
	private static String giftKey = "GiftTotalCollect";
	private long energyTotal;
	private long translationTotal, bonusTotal = 0, translationStreak = 0;
	private long giftTotal;
	AchievementManager scoreClient;

	/**
	 * Static and single-threaded: every tracker shares this one worker, so queued unlocks run one
	 * at a time in the order they were submitted.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(1);

	/**
	 * This form leaves game, context and sprite unset. save, draw and the mode 3 distance check
	 * read them, so those calls need the three-argument constructor.
	 */
	public AchievementTracker(Context context) {
		this.energyTotal = GamePrefs.getLongValue(context, energyKey);
		this.translationTotal = GamePrefs.getLongValue(context, translationKey);
		this.giftTotal = GamePrefs.getLongValue(context, giftKey);
		scoreClient = ScoreClientProvider.getAchievementManager();
		refreshLabels();
	}

	public AchievementTracker(Context context, GameScene game, ImageTable textures) {
		this.game = game;
		this.context = context;
		this.energyTotal = GamePrefs.getLongValue(context, energyKey);
		this.translationTotal = GamePrefs.getLongValue(context, translationKey);
		this.giftTotal = GamePrefs.getLongValue(context, giftKey);
		scoreClient = ScoreClientProvider.getAchievementManager();
		sprite = new Sprite(textures, 127, ScaleMode.KeepRatio);
		UniformScaler scaler = UniformScaler.instance;
		popupX = scaler.scaleByWidth(240.0f);
		// draw also shifts left by half the sprite width, so the popup is centred on popupX. It
		// sits three sprite heights above the scaled 320 line.
		popupY = scaler.scale(320) - sprite.getHeight() * 3;
		refreshLabels();
	}

	private void refreshLabels() {
		scoreClient.setDescription(
				13,
				"Collect 100000 times of battery in history. Your rate: "
						+ energyTotal
						+ "/100000");
		scoreClient.setDescription(
				14,
				"Collect 2000 gift packages in history. Your rate: "
						+ giftTotal
						+ "/2000");
		scoreClient.setDescription(
				15,
				"Power up 150 times in history. Your rate: "
						+ translationTotal
						+ "/150");
	}

	/**
	 * Totals are lifetime values, so once a threshold is passed it submits again on every later
	 * event of that type. ScoreSubmitTask's isUnlocked check keeps a repeat from unlocking twice.
	 */
	private void checkThreshold(EventType type) {
		switch (type) {
		case Energy:
			if (energyTotal >= 100000) {
				submit(13);
			}
			break;
		case Translation:
			if (translationTotal >= 150) {
				submit(15);
			}
			// translationStreak is neither saved nor reset here, so it counts power-ups since this
			// tracker was built, not across launches.
			if (translationStreak >= 10 && GameConfig.mode == 3) {
				submit(12);
			}
			break;
		case Gift:
			if (giftTotal >= 2000) {
				submit(14);
			}
			break;
		}
	}

	private void checkDistance() {
		// The checks are nested, so each lower tier is submitted too. A score of 95000 submits 8,
		// 9 and 10 but not 11.
		if (game.score > 30000) {
			submit(8);
			if (game.score > 60000) {
				submit(9);
				if (game.score > 90000) {
					submit(10);
					if (game.score > 120000) {
						submit(11);
					}
				}
			}
		}
	}

	private void submit(int achievementId) {
		executor.execute(new ScoreSubmitTask(this, achievementId));
	}

	public void save() {
		GamePrefs.setLongValue(context, energyKey, energyTotal);
		GamePrefs.setLongValue(context, translationKey, translationTotal);
		GamePrefs.setLongValue(context, giftKey, giftTotal);
		refreshLabels();
	}

	public void unlock(int achievementId) {
		submit(achievementId);
	}

	public void onStat(EventType type) {

	}

	private long popupTimer = 0;
	private int popupCount = 0;

	public void draw(GL10 gl) {
		if (popupTimer > 0) {
			gl.glPushMatrix();
			gl.glTranslatef(popupX, popupY, 0.0f);
			gl.glTranslatef(-sprite.getWidth() / 2.0f, 0.0f, 0.0f);
			// Alpha is 3 - |timer - 1500| / 500. Starting from 3000, that gives 0 at 3000, 1 at
			// 2500, a peak of 3 at 1500 and 0 again at 0.
			gl.glColor4f(1.0f, 1.0f, 1.0f, 3.0f - Math.abs((popupTimer - 1500) / 500.0f));

			sprite.draw(gl);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();
			// The timer drops by the frame time on each draw and is pinned at 0; showPopup starts
			// a new popup only from 0.
			popupTimer -= game.getFrameTime();

			if (popupTimer < 0) {
				popupTimer = 0;
			}
		}
	}

	public void onCompleted(int achievementId) {
		switch (achievementId) {
		default:
			return;
		}
	}

	// starts the achievement popup unless one is already showing
	void showPopup(int achievementId) {
		this.popupCount++;
		if (popupTimer == 0) {
			popupTimer = 3000;
		}
	}

	public void recordEvent(EventType type) {
		switch (type) {
		case Energy:
			this.energyTotal += 1;
			break;
		case Translation:
			this.translationTotal += 1;
			this.translationStreak += 1;
			break;
		case Gift:
			this.giftTotal += 1;
			break;
		case Bonus:
			this.bonusTotal += 1;
			break;

		}

		checkThreshold(type);
		// Distance achievements are checked on every recorded event of any type, but only in mode
		// 3.
		if (GameConfig.mode == 3) {
			checkDistance();
		}
	}
}
