/*
 * Title screen: on a supported device it builds the cover layout, attaches two ad views, creates
 * the sound manager and an AchievementTracker, and routes six buttons to one CoverClickListener. A
 * badge on the more-games button bobs while MoreGames reports new games and is hidden otherwise.
 * Title music is paused in onPause and restarted in onResume.
 */
package com.melverio.irunners;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.adview.AdViewLayout;
import com.melverio.api.promptclient.more.MoreGames;
import com.melverio.game.core.DeviceSupport;
import com.melverio.game.layout.CoverLayout;
import com.melverio.game.sound.SoundEffect;
import com.melverio.game.sound.SoundManager2;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.AchievementTracker;

public class CoverActivity extends Activity {

	/**
	 * Static so the static playSound, called from CoverClickListener, can reach it; it stays null
	 * when the device check fails.
	 */
	private static SoundManager2 soundManager;

	/**
	 * Package-private because CoverClickListener stops its animation and hides it.
	 */
	View moreNewBadge;
	/**
	 * Neither animation set is filled or started here.
	 */
	AnimationSet introAnimations = new AnimationSet(true);
	AnimationSet outroAnimations = new AnimationSet(true);

	private View.OnClickListener clickListener = new CoverClickListener(this);

	public void initView() {
		// The AdViewLayout is added on top of the current content rather than replacing it, so
		// setContentView must run first.
		AdViewLayout adViewLayout = new AdViewLayout(this,
				"YOUR_ADVIEW_SDK_KEY");
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addContentView(adViewLayout, layoutParams);
	}

	private void animateBadge() {
		// The view moves from its own position up by 20% of its own height, since the Y offset is
		// relative to itself.
		Animation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -.2f);
		// With REVERSE, each 500 ms pass runs up then down, so 10000 repeats keep the badge
		// bobbing for about 83 minutes.
		animation.setRepeatCount(10000);
		animation.setDuration(500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatMode(Animation.REVERSE);
		moreNewBadge.startAnimation(animation);
	}

	/**
	 * Safe to call before onCreate sets the manager, since the effect is dropped while it is null.
	 */
	static void playSound(SoundEffect soundEffect) {
		if (soundManager != null) {
			soundManager.queueEffect(soundEffect);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// On an unsupported device nothing below runs, so no view, sound manager or listener is
		// set up.
		boolean supported = DeviceSupport.initialize(this);
		if (!supported) {

		} else {
			CoverLayout layout = new CoverLayout(this);
			setContentView(layout.createView());
			initView();
			// Built before any button can be pressed, so clicks can play sounds from the start.
			soundManager = SoundManagerFactory.create(this);
			new AchievementTracker(this);
			View button;
			button = findViewById(R.id.play_game);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.more_games);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.score);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.option_btn);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.share);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.achievement);
			button.setOnClickListener(clickListener);

			// The cover layout must provide R.id.ad_area, or this fails.
			AdHelper.findAdView(this);

			moreNewBadge = findViewById(R.id.more_new);
			// Every badge view from R.id.more_new either animates or is removed from layout,
			// depending on this check.
			if (MoreGames.hasNewGames(this)) {
				animateBadge();
			} else {
				moreNewBadge.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onPause() {
		// Null when the device check failed, so pausing is skipped.
		if (null != soundManager)
			soundManager.pauseTitleMusic();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Music restarts each time the screen returns to the foreground, including after onCreate.
		if (null != soundManager)
			soundManager.startTitleMusic();
	}
}
