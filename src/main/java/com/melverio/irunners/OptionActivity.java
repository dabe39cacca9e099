/*
 * Options screen for music, background display and control swap. onCreate reads each setting from
 * GamePrefs into a field or GameConfig.bgShow and draws the matching icon; OptionClickListener
 * takes the clicks and uses the fields and icon setters here. Title music pauses and resumes with
 * the activity.
 */
package com.melverio.irunners;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melverio.game.core.DeviceSupport;
import com.melverio.game.core.GameConfig;
import com.melverio.game.layout.OptionLayout;
import com.melverio.game.sound.SoundEffect;
import com.melverio.game.sound.SoundManager2;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.GamePrefs;

public class OptionActivity extends Activity {

	/**
	 * Static so the static playSound can reach it; it is null until a supported onCreate creates
	 * it.
	 */
	static SoundManager2 soundManager;

	/**
	 * Package-private state for the click listener, first loaded from GamePrefs in onCreate.
	 */
	boolean soundOn;
	boolean swapControls;

	private ImageView leftImage;
	private ImageView rightImage;

	private View.OnClickListener clickListener = new OptionClickListener(this);

	/**
	 * When swapped, jump is drawn on the right and slide on the left; otherwise jump is on the
	 * left.
	 */
	final void setControlsSwapped(boolean set) {
		if (set) {
			rightImage.setImageResource(R.drawable.jump);
			leftImage.setImageResource(R.drawable.slide);
		} else {
			leftImage.setImageResource(R.drawable.jump);
			rightImage.setImageResource(R.drawable.slide);
		}
	}

	/**
	 * The effect is dropped while no manager exists.
	 */
	static void playSound(SoundEffect soundEffect) {
		if (soundManager != null) {
			soundManager.queueEffect(soundEffect);
		}
	}

	void setMusicIcon(boolean on) {
		// The view is looked up on each call, so this works only after setContentView.
		ImageView musicView = (ImageView) findViewById(R.id.music_toggle);
		musicView.setImageResource(on ? R.drawable.sound_on
				: R.drawable.sound_off);
	}

	final void setBackgroundIcon(boolean on) {
		ImageView bgView = (ImageView) findViewById(R.id.bg_btn);
		bgView.setImageResource(on ? R.drawable.bg_on : R.drawable.bg_off);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		boolean supported = DeviceSupport.initialize(this);
		// On an unsupported device no layout is set and no click listener is attached.
		if (!supported) {

		} else {
			OptionLayout layout = new OptionLayout(this);
			setContentView(layout.createView());
			soundManager = SoundManagerFactory.create(this);

			View button;
			button = findViewById(R.id.music_toggle);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.swap_btn);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.bg_btn);
			button.setOnClickListener(clickListener);

			leftImage = (ImageView) findViewById(R.id.left_btn);
			rightImage = (ImageView) findViewById(R.id.right_btn);

			soundOn = GamePrefs.isMusic(this);
			setMusicIcon(soundOn);
			// Writing the stored value into GameConfig also sets what other code reading bgShow
			// sees, even before any change.
			GameConfig.bgShow = GamePrefs.isBgShow(this);
			setBackgroundIcon(GameConfig.bgShow);
			swapControls = GamePrefs.isControlsSwapped(this);
			setControlsSwapped(swapControls);
		}
	}

	@Override
	public void onPause() {
		// The manager stays null when the device check failed, so both hooks skip it.
		if (null != soundManager)
			soundManager.pauseTitleMusic();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != soundManager)
			soundManager.startTitleMusic();
	}
}
