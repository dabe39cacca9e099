/*
 * Runs one round of play: onCreate builds the layout, the OpenGL view and a GameScene fed by an
 * ImageTable, then wires a touch controller, the game-over buttons and the HUD. State shared with
 * the scene lives mostly in static GameConfig fields (mode, score, gameOver, gameComplete,
 * exitRequested), and HUD text comes from game.getSaveData(). The scene reports back through
 * GameHandler, while touches go to the controller until the game is over, after which normal view
 * dispatch drives the result panel. restartGame replaces the scene without recreating the
 * activity.
 */
package com.melverio.irunners;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adview.AdViewLayout;
import com.melverio.api.scoreclient.ui.ScoreClient;
import com.melverio.api.scoreclient.ui.SubmitCallback;
import com.melverio.api.scoreclient.widget.UsernameEdit;
import com.melverio.game.core.DeviceSupport;
import com.melverio.game.core.GameConfig;
import com.melverio.game.input.BaseController;
import com.melverio.game.input.InputFactory;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.sound.SoundEffect;
import com.melverio.game.sound.SoundManager2;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.GamePrefs;
import com.melverio.irunners.gameplay.GameScene;
import com.melverio.irunners.gameplay.ImageTable;
import com.melverio.irunners.gameplay.StageMap;

public class GameActivity extends Activity implements SubmitCallback {

	/**
	 * Public and static, so one manager set in onCreate is reachable without this instance.
	 */
	public static SoundManager2 soundManager;

	/**
	 * Replaced by createGame; touchHandler and glView must be rebuilt with it, or they keep
	 * driving the old scene.
	 */
	GameScene game;
	BaseController touchHandler;
	GL2DView glView;
	ImageTable gameData;
	private UsernameEdit nameEdit;

	private TextView scoreView;

	private TextView titleView;
	private TextView describeView;
	private TextView target1View;
	private TextView target2View;
	private TextView target3View;
	TextView loadingView;

	private TextView nameView;

	private TextView quickDesView;
	private View gameOverView;

	View missionView;
	View targetTableView;

	private AnimationSet showAnimation;
	private AnimationSet hideAnimation;

	/**
	 * Not read or written by any method in this class.
	 */
	boolean stopped = false;
	/**
	 * Text views of the target table; index i matches target i of the save data.
	 */
	TextView[] tableTargetViews = new TextView[3];

	/**
	 * Up to three mission targets, matching the three target text views.
	 */
	private ImageView[] targetFlags = new ImageView[3];
	ImageView[] tableTargetFlags = new ImageView[3];
	/**
	 * Set in onCreate; onPause checks it because the views and scene were never created when it is
	 * true.
	 */
	private boolean unsupported = false;

	private View.OnClickListener clickListener = new GameClickListener(this);

	/**
	 * Passed to each GameScene, so the scene can send events back to this activity.
	 */
	private Handler handler = new GameHandler(this);

	public void initView() {
		LinearLayout.LayoutParams layoutParams;
		// Added over the existing content, so setContentView must already have run.
		AdViewLayout adViewLayout = new AdViewLayout(this,
				"YOUR_ADVIEW_SDK_KEY");
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addContentView(adViewLayout, layoutParams);
	}

	private void setAdVisible(boolean show) {
		// Needs an R.id.ad_area view in the game layout; the ad is shown only while the game-over
		// panel is up.
		findViewById(R.id.ad_area).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sound first, then button choice: a finished mode-1 run offers Next, any other result offers
	 * Retry. Mode 3 or an energy-mode save switches to the score-submission controls.
	 */
	final void showResult() {
		if (GameConfig.gameComplete) {
			soundManager.queueEffect(SoundEffect.GameComplete);
		} else {
			soundManager.queueEffect(SoundEffect.GameOver);
		}
		if (GameConfig.gameComplete
				&& GameConfig.mode == 1) {
			findViewById(R.id.next).setVisibility(View.VISIBLE);
			findViewById(R.id.retry).setVisibility(View.GONE);
		} else {
			findViewById(R.id.retry).setVisibility(View.VISIBLE);
			findViewById(R.id.next).setVisibility(View.GONE);
		}
		if (GameConfig.mode == 3
				|| game.getSaveData().energyMode) {
			findViewById(R.id.submit).setVisibility(View.VISIBLE);
			findViewById(R.id.end_score).setVisibility(View.VISIBLE);
			findViewById(R.id.menu).setVisibility(View.GONE);
			nameEdit.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);
			// The second argument is 1 for an energy-mode score and 0 otherwise; for example, a
			// mode-3 run without energy mode submits with 0.
			if (game.getSaveData().energyMode) {
				nameEdit.setScore(GameConfig.score, 1);
			} else {
				nameEdit.setScore(GameConfig.score, 0);
			}
		} else {
			nameEdit.setVisibility(View.GONE);
			nameView.setVisibility(View.GONE);
			findViewById(R.id.end_score).setVisibility(View.GONE);
			findViewById(R.id.submit).setVisibility(View.GONE);
			findViewById(R.id.menu).setVisibility(View.VISIBLE);
		}
	}

	private void initAnimations() {
		// The show fade stops at 0.8 opacity, and setFillAfter keeps it there after the 800 ms
		// end.
		showAnimation = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0f, .8f);
		alpha.setDuration(800);
		showAnimation.setFillAfter(true);
		showAnimation.addAnimation(alpha);

		// No fill-after here, so once the fade ends the view draws with its own state again.
		hideAnimation = new AnimationSet(true);
		alpha = new AlphaAnimation(.8f, 0f);
		alpha.setDuration(800);
		hideAnimation.addAnimation(alpha);

	}

	final void createGame() {
		// The scene must exist before the GL view and the input factory take it, since both bind
		// to this instance.
		game = new GameScene(this, gameData, handler);
		glView.setScene(game, gameData);
		touchHandler = InputFactory.create(game, this);
	}

	/**
	 * Text is copied from the save data first; then flags are set by mode, and mission or
	 * quick-description visibility follows the game-over and exit flags.
	 */
	final void refreshHud() {
		titleView.setText(game.getSaveData().title, null);
		describeView.setText(game.getSaveData().subtitle, null);
		target1View.setText(game.getSaveData().hint, null);
		target2View.setText(game.getSaveData().prefix, null);
		target3View.setText(game.getSaveData().suffix, null);
		loadingView.setText("Loading", null);
		tableTargetViews[0].setText(game.getSaveData().hint, null);
		tableTargetViews[1].setText(game.getSaveData().prefix, null);
		tableTargetViews[2].setText(game.getSaveData().suffix, null);

		// GamePrefs.getQuickPro must be a valid index into StageMap.unlockHints, or this throws.
		quickDesView
				.setText(StageMap.unlockHints[GamePrefs.getQuickPro(this)]);

		// Outside mode 2, targets up to targetCount show met or unmet, and the rest are cleared;
		// targetCount must be at most 3. Example: targetCount 2 with {true, false} gives yes, no,
		// then empty.
		if (GameConfig.mode != 2) {
			for (int i = 0; i < game.getSaveData().targetCount; i++) {
				if (game.getSaveData().targetMet[i]) {
					targetFlags[i].setBackgroundResource(R.drawable.target_yes);
				} else {
					targetFlags[i].setBackgroundResource(R.drawable.target_no);
				}
			}
			for (int i = game.getSaveData().targetCount; i < 3; i++) {
				targetFlags[i].setBackgroundResource(0);
				targetFlags[i].setImageBitmap(null);
			}
		} else if (game.getSaveData().energyMode) {
			targetFlags[0].setImageBitmap(null);
			targetFlags[0].setBackgroundResource(0);
			targetFlags[1].setImageBitmap(null);
			targetFlags[1].setBackgroundResource(0);
			targetFlags[2].setImageBitmap(null);
			targetFlags[2].setBackgroundResource(0);
		} else {
			targetFlags[0].setImageBitmap(null);
			targetFlags[0].setBackgroundResource(R.drawable.star_copper);
			targetFlags[1].setImageBitmap(null);
			targetFlags[1].setBackgroundResource(R.drawable.star_silver);
			targetFlags[2].setImageBitmap(null);
			targetFlags[2].setBackgroundResource(R.drawable.star_gold);
		}

		// The mission panel shows during play; once the game is over or an exit is pending, the
		// quick description takes its place.
		if (!GameConfig.gameOver && !GameConfig.exitRequested) {
			missionView.setVisibility(View.VISIBLE);
			quickDesView.setVisibility(View.GONE);
		} else {
			missionView.setVisibility(View.GONE);
			quickDesView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every view that refreshHud writes must be bound before it runs, which is why the refresh
	 * comes last.
	 */
	private void bindViews() {
		missionView = findViewById(R.id.mission);
		targetTableView = findViewById(R.id.target_table);
		titleView = (TextView) findViewById(R.id.title);
		describeView = (TextView) findViewById(R.id.describe);
		target1View = (TextView) findViewById(R.id.target1);
		target2View = (TextView) findViewById(R.id.target2);
		target3View = (TextView) findViewById(R.id.target3);
		tableTargetViews[0] = (TextView) findViewById(R.id.tabletgt1);
		tableTargetViews[1] = (TextView) findViewById(R.id.tabletgt2);
		tableTargetViews[2] = (TextView) findViewById(R.id.tabletgt3);

		loadingView = (TextView) findViewById(R.id.loading_bar);

		targetFlags[0] = (ImageView) findViewById(R.id.tgtflag1);
		targetFlags[1] = (ImageView) findViewById(R.id.tgtflag2);
		targetFlags[2] = (ImageView) findViewById(R.id.tgtflag3);
		tableTargetFlags[0] = (ImageView) findViewById(R.id.tabletgtflag1);
		tableTargetFlags[1] = (ImageView) findViewById(R.id.tabletgtflag2);
		tableTargetFlags[2] = (ImageView) findViewById(R.id.tabletgtflag3);

		quickDesView = (TextView) findViewById(R.id.quick_des);

		refreshHud();
	}

	private void bindButtons() {
		gameOverView = findViewById(R.id.game_over);
		View button;
		button = findViewById(R.id.menu);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.retry);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.submit);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.end_score);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.share);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.achievement);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.end_more);
		button.setOnClickListener(clickListener);

		button = findViewById(R.id.next);
		button.setOnClickListener(clickListener);
		nameEdit = (UsernameEdit) findViewById(R.id.your_name);
		scoreView = (TextView) findViewById(R.id.your_score);
		nameView = (TextView) findViewById(R.id.name_view);

		// Resolved at bind time, so a round already over shows its panel at once.
		if (GameConfig.gameOver) {
			showGameOver();
		} else {
			hideGameOver();
		}
	}

	final void showGameOver() {
		String scoreStr = String.valueOf(GameConfig.score);
		scoreView.setText(scoreStr, null);
		gameOverView.setVisibility(View.VISIBLE);
		// Ads appear only alongside the game-over panel; hideGameOver removes them again.
		setAdVisible(true);
	}

	final void hideGameOver() {
		gameOverView.setVisibility(View.GONE);
		setAdVisible(false);
	}

	public void restartGame() {
		// The new scene resets the HUD, the mission panel is shown and the target table is hidden.
		createGame();
		missionView.setVisibility(View.VISIBLE);
		refreshHud();
		targetTableView.setVisibility(View.GONE);
	}

	public void onStatusChanged(int statusCode) {
		// The status code is ignored; any change just redraws the HUD from the save data.
		refreshHud();
	}

	@Override
	public void onSubmit(String str) {
		// A null name closes the activity at once; otherwise it closes only if UsernameEdit
		// accepts the name.
		if (str == null || nameEdit.applyName(str)) {
			finish();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// After game over, touches reach the views so the result buttons work; during play every
		// event is consumed for the controller.
		if (GameConfig.gameOver) {
			return super.dispatchTouchEvent(event);
		}
		if (touchHandler != null) {
			touchHandler.dispatchTouch(event);
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the mode survives recreation; gameOver is cleared so the new scene does not start
		// on the result panel.
		if (savedInstanceState != null) {
			GameConfig.mode = savedInstanceState.getInt("mode");
			GameConfig.gameOver = false;
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		unsupported = !DeviceSupport.initialize(this);
		// On an unsupported device nothing is built, and onPause relies on this flag to skip its
		// work.
		if (unsupported) {
			return;
		}
		unsupported = false;
		soundManager = SoundManagerFactory.create(this);
		GameLayout layout = new GameLayout(this);
		// The GL view, ad area and buttons below are looked up in this layout, so it must be set
		// first.
		setContentView(layout.createView());
		initView();

		glView = (GL2DView) findViewById(R.id.game_view);
		gameData = new ImageTable();

		game = new GameScene(this, gameData, handler);

		glView.setScene(game, gameData);

		touchHandler = InputFactory.create(game, this);

		AdHelper.findAdView(this);

		// bindButtons may call showGameOver, which needs only views bound inside bindButtons;
		// bindViews then refreshes the HUD.
		bindButtons();

		bindViews();

		initAnimations();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Dialog id 1111 yields the score client's dialog; other ids get the default handling.
		case 1111:
			return ScoreClient.createDialog(this, null);
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After game over, keys get default handling, so back closes the activity normally.
		if (GameConfig.gameOver) {
			return super.onKeyDown(keyCode, event);
		}
		if (game != null) {
			// back leaves the game or toggles the pause menu
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back closes the activity if the pause menu is open or an exit was requested, and
				// clears that request either way; otherwise it closes an open menu or opens one.
				if (game.menuOpen) {
					GameConfig.exitRequested = false;
					finish();
					return true;
				}
				if (GameConfig.exitRequested) {
					GameConfig.exitRequested = false;
					finish();
					return true;
				}
				if (!game.closeMenu()) {
					game.openMenu();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Skipped on unsupported devices or after game over, since there is no running round to
		// pause.
		if (unsupported)
			return;
		if (GameConfig.gameOver)
			return;
		if (null != soundManager)
			soundManager.pauseMusic();
		if (null != game) {
			// Achievements are saved on every pause of a live round.
			game.achievements.save();
			// With lives left and the round not complete, the pause menu is opened so the game
			// resumes paused.
			if (game.lives >= 0 && !GameConfig.gameComplete) {
				game.openMenu();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the mode is written; onCreate reads it back under the same key.
		outState.putInt("mode", GameConfig.mode);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Music restarts on every return, including the first after onCreate.
		if (null != soundManager)
			soundManager.startMusic();
	}
}
