/*
 * Mission-selection screen. On a supported device onCreate first adjusts stored progress in
 * GamePrefs, then builds the layout, sound manager and game Intent, attaches SelectClickListener
 * to three mode buttons, and shows the label for the stored mission. Title music follows the
 * activity's pause and resume.
 */
package com.melverio.irunners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverio.game.core.DeviceSupport;
import com.melverio.game.layout.SelectLayout;
import com.melverio.game.sound.SoundManager2;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.GamePrefs;
import com.melverio.irunners.gameplay.MissionManager;

public class SelectActivity extends Activity {

	/**
	 * Null when the device check fails, so the pause and resume hooks check it.
	 */
	private static SoundManager2 soundManager;

	/**
	 * Built once in onCreate, aimed at GameActivity, and kept in a package-private field.
	 */
	Intent gameIntent;
	Context context;

	private TextView shortDesView;
	/**
	 * Stored mission number, used as the index of the label shown below.
	 */
	private int selectedMode;

	private View.OnClickListener clickListener = new SelectClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		boolean supported = DeviceSupport.initialize(this);
		if (!supported) {

		} else {
			// A stored quick progress of exactly 9 is raised to 10 before the screen is built;
			// other values are left as they are.
			if (GamePrefs.getQuickPro(this) == 9) {
				GamePrefs.setQuickPro(this, 10);
			}
			// Any stored mission above 5 sets the unlock progress to 3 on every visit.
			if (GamePrefs.getMission(this) > 5) {
				GamePrefs.setUnlockProgress(this, 3);
			}

			SelectLayout layout = new SelectLayout(this);
			setContentView(layout.createView());
			// Package-private copy of this activity as a Context.
			context = this;
			soundManager = SoundManagerFactory.create(this);
			gameIntent = new Intent(this, GameActivity.class);
			selectedMode = GamePrefs.getMission(this);

			View button;
			button = findViewById(R.id.normal);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.training);
			button.setOnClickListener(clickListener);
			button = findViewById(R.id.challenge);
			button.setOnClickListener(clickListener);

			shortDesView = (TextView) findViewById(R.id.short_des);
			// The mission from GamePrefs must be a valid index into MissionManager.levelLabels, or
			// this throws.
			shortDesView.setText(MissionManager.levelLabels[selectedMode],
					null);
		}
	}

	@Override
	public void onPause() {
		// Music is paused before the superclass runs its own pause steps.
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
