/*
 * Runs one play session as an OpenGL scene. The constructor loads the current mission through
 * MissionManager, builds the HUD, spawners, runner and overlays in dependency order, then starts
 * music. Each draw call first runs update, then shows one of four screens chosen by GameConfig
 * flags and menuOpen: the stage map, the game-over layer, the menu, or the running game. While
 * running, update advances distance by speed times frame time, drives the energy-mode timer and
 * stage boundaries, and updates every component. Input methods forward to the runner, and results
 * leave as Handler messages.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;
import android.os.Handler;

import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.Scene;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.irunners.GameActivity;
import com.melverio.irunners.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScene extends Scene {
	private ImageTable textures;
	private Context context;
	/**
	 * Shared by the scene's components through getRandom.
	 */
	private Random random = new Random();
	public MissionManager saveManager;
	public int cameraOffset;
	public float goalDistance;
	public float speedLevel;
	/**
	 * Compared against milestoneProgress, which adds getFrameTime()/1000 on each update; 0 or
	 * below turns the periodic speed-up off.
	 */
	public float milestoneInterval;
	public float distance = 0;
	public float baseSpeed;
	public float currentSpeed;
	public float progress = 0;
	public float scrollAccumulator = 0;
	public long startTime = 0;
	public long lastTick = 0;
	public long lapTime = 0;
	public int lives = 2;
	public int stage;
	public int stagesLeft;
	public float milestoneProgress;
	public int score = 0;
	public boolean poweredUp = false;
	public boolean gameOverPending = false;
	public boolean finished = false;
	public boolean[] slotUnlocked = new boolean[4];
	public boolean menuOpen = true;
	/**
	 * Indexed by stage; an entry is cleared when its boundary is crossed, so each boundary fires
	 * once and stage must stay below 5.
	 */
	public boolean[] stageDone = new boolean[] { true, true, true, true, true };
	private boolean musicStarted = false;
	/**
	 * Set by setPendingState and sent once from draw while the menu screen is showing.
	 */
	private boolean sendPending = false;
	private int pendingArg;
	private FinishLayer finishLayer;

	private BlinkIndicator menuScreen;
	private SpawnQueue spawnQueue;
	private BackgroundFader background;
	private BonusCounter bonusCounter;
	private Player runner;
	private StatusPanel statusPanel;
	private SpeedGauge speedGauge;
	private EnergyBar energyBar;
	private LifeBar lifeBar;
	private ItemSpawner itemSpawner;
	private ObstacleSpawner obstacleSpawner;
	private GameControls controls;
	private PopupEffects popupEffects;
	private CountdownView countdownView;
	private ToggleButton gameOverLayer;
	private StageMap stageMap;
	public AchievementTracker achievements;

	/**
	 * Only phase 0 advances progress and the energy scroll; the constructor starts at 1, and timer
	 * expiry moves 0 to 8 or, at 1, schedules game over.
	 */
	public int phase;
	public int bonusTimer;

	public GameScene(Context context, ImageTable textures, Handler handler) {
		super(context, handler);

		this.textures = textures;
		this.context = context;

		saveManager = new MissionManager(context, this);

		UniformScaler scaler = UniformScaler.instance;

		// The runner is placed at minus this offset before the stage is prepared.
		cameraOffset = (int) scaler.scaleByWidth(200);

		baseSpeed = scaler.scale(300);
		currentSpeed = baseSpeed;

		// This sets poweredUp, which the branch below depends on, so it must run before that branch.
		loadSaveData();
		milestoneProgress = 0;

		stageMap = new StageMap(context, this, textures);

		menuScreen = new BlinkIndicator(this, textures);

		// Construction order matters. Player needs spawnQueue, ItemSpawner needs runner, and
		// ObstacleSpawner needs both spawnQueue and itemSpawner.
		spawnQueue = new SpawnQueue(this);
		background = new BackgroundFader(this, textures);
		bonusCounter = new BonusCounter(this);
		runner = new Player(this, textures, spawnQueue);

		statusPanel = new StatusPanel(this, textures);
		speedGauge = new SpeedGauge(this, textures);

		energyBar = new EnergyBar(this, textures);
		lifeBar = new LifeBar(this, textures);

		itemSpawner = new ItemSpawner(this, textures, runner);
		obstacleSpawner = new ObstacleSpawner(this, textures, spawnQueue, itemSpawner);
		controls = new GameControls(this, textures, context);
		popupEffects = new PopupEffects(this, textures);

		countdownView = new CountdownView(this, textures);
		gameOverLayer = new ToggleButton(this, textures);
		achievements = new AchievementTracker(context, this, textures);

		distance = 0;
		startTime = getElapsedTime();

		phase = 1;

		finishLayer = new FinishLayer(this, textures);

		for (int i = 0; i < 4; i++) {
			slotUnlocked[i] = GameConfig.slots[i];
		}

		// In energy mode the timer loses one per whole unit of scrollAccumulator; at speedLevel 1
		// that is 25 per second, so 1000 lasts 40 seconds of phase 0.
		if (getSaveData().energyMode) {
			bonusTimer = 1000;
		} else {
			bonusTimer = 0;
		}
		score = 0;

		runner.moveTo(-cameraOffset);
		GameConfig.gameOver = false;
		GameConfig.gameComplete = false;
		distance = 0;
		itemSpawner.reset();
		prepareStage();
		// gameComplete was just cleared above, so the layer starts off.
		gameOverLayer.setOn(GameConfig.gameComplete);

		// poweredUp holds the mission's hasShield flag. It unlocks all four slots and shields the
		// runner.
		if (poweredUp) {
			slotUnlocked[0] = true;
			slotUnlocked[1] = true;
			slotUnlocked[2] = true;
			slotUnlocked[3] = true;
			runner.shielded = true;
			GameActivity.soundManager.pauseMusic();
			GameActivity.soundManager.selectMusic(1);
			GameActivity.soundManager.restartMusic();
		} else {
			GameActivity.soundManager.selectMusic(0);
			GameActivity.soundManager.restartMusic();
		}

		GameConfig.bgShow = GamePrefs.isBgShow(context);
	}

	/**
	 * goalDistance is scaled to screen units; the other settings are copied as given.
	 */
	private void loadSaveData() {
		UniformScaler scaler = UniformScaler.instance;
		GameSettings gameSettings = saveManager.getCurrentMission();

		this.goalDistance = scaler.scale(gameSettings.goalDistance);
		this.speedLevel = gameSettings.speedScale;
		this.lives = gameSettings.lives;
		this.poweredUp = gameSettings.hasShield;
		this.stage = gameSettings.startStage;
		this.stagesLeft = gameSettings.stageCount;
		this.milestoneInterval = gameSettings.speedUpInterval;
	}

	/**
	 * Queries MissionManager on every call rather than caching the settings.
	 */
	public GameSettings getSaveData() {
		return saveManager.getCurrentMission();
	}

	public void spawnEffect(float x, float y, int type) {
		popupEffects.spawn(0, runner.bounds.top, type);
	}

	public void addEnergy(int amount) {
		this.bonusCounter.addEnergy(amount);
	}

	@Override
	public void draw(GL10 gl) {
		// Running update here steps the simulation exactly once per rendered frame, before
		// anything is drawn.
		update();

		if (GameConfig.quickPlayActive) {
			stageMap.draw(gl);
		} else {
			if (GameConfig.gameOver) {
				gameOverLayer.draw(gl);
			} else {
				if (menuOpen) {
					menuScreen.draw(gl);

					// Cleared after sending, so each setPendingState produces one message.
					if (sendPending) {
						handler.sendMessage(handler.obtainMessage(
								5, pendingArg, 0));
						sendPending = false;
					}

				} else {
					if (GameConfig.bgShow) {
						background.draw(gl);
					}
					obstacleSpawner.draw(gl);
					itemSpawner.draw(gl);
					popupEffects.draw(gl);
					finishLayer.draw(gl);

					runner.draw(gl);

					speedGauge.draw(gl);
					statusPanel.draw(gl);

					energyBar.draw(gl);
					lifeBar.draw(gl);

					achievements.draw(gl);

					// The same 4000 window in which update holds speed at zero.
					if (getElapsedTime() < 4000) {
						countdownView.draw(gl);
					}

					// Drawn last so the buttons sit above every other layer.
					controls.draw(gl);
				}
			}
		}
	}

	public void resetGame() {
		finishLayer.reset();
		runner.reset();
	}

	public void setPendingState(int state) {
		this.sendPending = true;
		this.pendingArg = state;
		GameConfig.stage = state;
	}

	public void jump() {
		// Jump and duck are ignored once distance reaches goalDistance.
		if (distance < goalDistance) {
			runner.jump();
		}
	}

	public void notifyStatus(int status) {
		handler.sendMessage(handler.obtainMessage(
				4, status, 0));
	}

	public void duck() {
		if (distance < goalDistance) {
			runner.duck();
		}
	}

	public void releaseJump() {
		runner.releaseJump();
	}

	public void releaseDuck() {
		runner.releaseDuck();
	}

	public Random getRandom() {
		return random;
	}

	public void takeHit() {
		bonusCounter.update();
	}

	/**
	 * Stage boundaries split goalDistance into stageCount equal parts. With stageCount 3, the
	 * advances happen past 1/3 and 2/3. The last stage never advances because stagesLeft must
	 * exceed 1.
	 */
	public void checkStageProgress() {
		if (stagesLeft > 1) {
			// With goalDistance 3000, stageCount 3 and stagesLeft 3, the threshold is 3000 × 1 / 3
			// = 1000; after advancing, stagesLeft is 2 and the next threshold is 2000.
			if (distance > goalDistance
					* (getSaveData().stageCount - stagesLeft + 1)
					/ getSaveData().stageCount && stageDone[stage]) {
				obstacleSpawner.setLevel(stage + 1);
				background.setTargetIndex(stage + 1);
				stageDone[stage] = false;
				// A speedUpInterval of -1 ties the speed-up to stage changes instead of to the timer
				// below.
				if (getSaveData().speedUpInterval == -1) {
					speedLevel += 0.05f;
					spawnEffect(0, 0, PopupEffects.BONUS_NUMBER);
				}
				stage++;
				stagesLeft--;
			}
		}

		// periodic speed-up once the interval has elapsed
		if (this.milestoneInterval > 0) {
			// With an interval of 30, speed rises by 0.05 every 30 seconds; subtracting rather
			// than zeroing keeps the overshoot so the period does not drift.
			milestoneProgress += getFrameTime() / 1000f;
			if (milestoneProgress > milestoneInterval) {
				speedLevel += 0.05f;
				milestoneProgress -= milestoneInterval;
				spawnEffect(0, 0, PopupEffects.BONUS_NUMBER);
			}
		}
	}

	public void handleResult() {
		if (GameConfig.mode == 1
				&& GamePrefs.getMission(context) == 46) {
			handler.sendMessage(handler.obtainMessage(
					20, 0));
		} else {
			// menuOpen follows the menu screen's visibility. A closed menu prepares the stage
			// before its message goes out.
			menuOpen = menuScreen.isVisible();
			if (!menuOpen) {
				prepareStage();
				handler.sendMessage(handler.obtainMessage(
						10, 0));
			} else {
				handler.sendMessage(handler.obtainMessage(
						11, 0));
			}
		}
	}

	public void onGameOver() {
		this.gameOverLayer.setOn(GameConfig.gameComplete);
		// The message carries the final score set from progress or score in update.
		handler.sendMessage(handler.obtainMessage(R.id.msg_game_over, GameConfig.score));
	}

	public void notifyPaused() {
		handler.sendMessage(handler.obtainMessage(2,
				0));
	}

	public void notifyResumed() {
		handler.sendMessage(handler.obtainMessage(3,
				0));
	}

	@Override
	public void onPause() {
		super.onPause();
		GameActivity.soundManager.pauseMusic();
		// The pause notice is only sent during a run, not from the menu or stage map.
		if (!menuOpen && !GameConfig.quickPlayActive) {
			notifyPaused();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		GameActivity.soundManager.startMusic();
		notifyResumed();
	}

	@Override
	public void update() {
		super.update();
		if (!GameConfig.quickPlayActive) {
			if (GameConfig.gameOver) {
				gameOverLayer.update();
			} else {
				if (menuOpen) {
					menuScreen.update();
				} else {

					// Game over is raised by the timer check and applied on the next update,
					// picking progress in energy mode and score otherwise.
					if (gameOverPending) {
						gameOverPending = false;
						if (getSaveData().energyMode) {
							GameConfig.score = (long) progress;
						} else {
							GameConfig.score = score;
						}
						onGameOver();
					}

					if (!isPaused()) {
						// the runner stands still during the opening countdown
						if (getElapsedTime() < 4000) {
							currentSpeed = 0;
							countdownView.update();
						} else {
							// The flag makes music start once, on the first update after the
							// countdown.
							if (!musicStarted) {
								GameActivity.soundManager.startMusic();
								musicStarted = true;
							}
							currentSpeed = baseSpeed * speedLevel;
						}
						if (phase == 0) {
							// A 16 ms frame at speed 300 adds 16 × 300 / 30000 = 0.16.
							progress += getFrameTime() * currentSpeed / 30000;
						}
						// Distance keeps growing for 500 units past the goal; after that, each
						// update calls finishLayer.finish instead.
						if (distance < goalDistance + 500) {

							// At speed 300 a 16 ms frame adds 300 × 16 / 1000 = 4.8 units.
							distance += currentSpeed * getFrameTime() / 1000;

							if (getSaveData().energyMode) {
								if (currentSpeed != 0) {
									if (phase == 0) {
										scrollAccumulator = scrollAccumulator
												+ speedLevel * 25 * getFrameTime()
												/ 1000;
									}
								}

								while (scrollAccumulator > 1) {
									scrollAccumulator -= 1;
									bonusTimer--;
								}

								// timer ran out: -1000 marks it as already handled
								if (bonusTimer <= 0 && bonusTimer > -1000) {
									// Phase 0 moves to 8 without touching bonusTimer; in phase 8
									// neither branch applies, and only phase 1 ends the run.
									if (phase == 0) {
										phase = 8;
									} else if (phase == 1) {
										gameOverPending = true;
										bonusTimer = -1000;
									}
								}
							}

							checkStageProgress();

						} else {
							finishLayer.finish();
						}

						// Component updates still run after the goal, so the finish sequence keeps
						// animating.
						background.update();

						this.runner.update();
						this.popupEffects.update();
						this.speedGauge.updateRatio();
						this.energyBar.update();
						this.lifeBar.update();
						this.obstacleSpawner.update();
						this.itemSpawner.update();
						this.statusPanel.update();
					}
				}
			}
		}
	}

	public void updateControls() {
		this.controls.updateTouchState();
	}

}
