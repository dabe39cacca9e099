/*
 * Robolectric tests, run at a 480x320 landscape mdpi configuration, that start the cover, options
 * and mission-select activities through AppHost's helpers and click their buttons. After each
 * click they check what follows: the next activity, the latest dialog, GamePrefs and GameConfig
 * values, or a sound played. The options and select tests change GamePrefs and then start a screen
 * again, so what the second start shows proves the value was stored and read back. played is also
 * called from TrainingTest.
 */
package com.melverio.irunners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.game.core.GameConfig;
import com.melverio.game.sound.SilentSoundManager;
import com.melverio.game.sound.SoundManager;
import com.melverio.game.sound.SoundManagerFactory;
import com.melverio.irunners.gameplay.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 to 4: start, the cover buttons, options and mission select. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenusTest extends AppHost {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startShowsTheCoverWithItsBobbingNewBadge() {
		CoverActivity cover = start(CoverActivity.class);
		for (int id : new int[] { R.id.play_game, R.id.more_games, R.id.score, R.id.share, R.id.achievement,
				R.id.option_btn, R.id.more_new }) {
			assertTrue(shown(cover, id));
		}
		// A non-null animation on the badge is all that is checked of its bobbing.
		assertTrue(cover.findViewById(R.id.more_new).getAnimation() != null);
		assertTrue(cover.findViewById(R.id.ad_area) instanceof com.google.ads.AdView);
	}

	@Test
	public void coverButtonsDoTheirJobs() throws Exception {
		CoverActivity cover = start(CoverActivity.class);
		click(cover, R.id.play_game);
		assertTrue(next(cover) instanceof SelectActivity);
		// played polls for about a second, so a sound that arrives a little after the click still
		// passes.
		assertTrue(played(R.raw.button_click));

		click(cover, R.id.option_btn);
		assertTrue(next(cover) instanceof OptionActivity);

		click(cover, R.id.achievement);
		Activity list = next(cover);
		assertTrue(list instanceof AchievementListActivity);
		// text gathers every TextView under the decor view, so this passes if any row of the list
		// shows the title.
		assertTrue(text(list.getWindow().getDecorView()).contains("Ultra iRunner"));

		click(cover, R.id.score);
		// LeaderboardHelper titles its dialog with ScorePreferences.modeName(board), so this ties
		// the score button to the board named Challenge.
		assertEquals("Challenge", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		click(cover, R.id.share);
		// A chooser intent carries the ACTION_SEND under EXTRA_INTENT; ShareHelper's stream is
		// ShareProvider's content URI, whose last path segment is the shared file's name.
		Intent share = shadowOf(cover).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("sharePic.jpg"));

		click(cover, R.id.more_games);
		assertFalse(shown(cover, R.id.more_new));
		View adSlot = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertTrue(((ViewGroup) adSlot).getChildAt(0) instanceof com.google.ads.AdView);
		// A freshly started cover must also hide the badge, so the seen state has to outlive the
		// activity.
		assertFalse(shown(start(CoverActivity.class), R.id.more_new));
	}

	@Test
	public void optionsFlipSaveAndShowAgain() {
		OptionActivity options = start(OptionActivity.class);
		click(options, R.id.music_toggle);
		click(options, R.id.bg_btn);
		click(options, R.id.swap_btn);
		assertFalse(GamePrefs.isMusic(context));
		assertFalse(GamePrefs.isBgShow(context));
		assertFalse(GameConfig.bgShow);
		assertTrue(GamePrefs.isControlsSwapped(context));
		assertTrue(SoundManagerFactory.create(context) instanceof SilentSoundManager);

		// A second start rebuilds the buttons from the saved choices; after the swap, the right
		// button shows the jump image.
		options = start(OptionActivity.class);
		assertEquals(R.drawable.sound_off, shadowOf(((ImageView) options.findViewById(R.id.music_toggle)).getDrawable())
				.getCreatedFromResId());
		assertEquals(R.drawable.bg_off, shadowOf(((ImageView) options.findViewById(R.id.bg_btn)).getDrawable())
				.getCreatedFromResId());
		assertEquals(R.drawable.jump, shadowOf(((ImageView) options.findViewById(R.id.right_btn)).getDrawable())
				.getCreatedFromResId());
	}

	@Test
	public void selectShowsTheMissionAndUnlocksModesWithProgress() throws Exception {
		GamePrefs.setMission(context, 8);
		SelectActivity select = start(SelectActivity.class);
		assertEquals("2-3", ((TextView) select.findViewById(R.id.short_des)).getText().toString());
		click(select, R.id.training);
		assertTrue(next(select) instanceof GameActivity);
		assertEquals(1, GameConfig.mode);

		GamePrefs.setMission(context, 2);
		// Mission 2 is held fixed while unlock progress runs 0, 1, 2: challenge opens only at 2,
		// finishing select and setting mode 3; normal starts an activity from progress 1 up.
		for (int progress = 0; progress < 3; progress++) {
			GamePrefs.setUnlockProgress(context, progress);
			select = start(SelectActivity.class);
			click(select, R.id.challenge);
			assertEquals(progress == 2, select.isFinishing());
			assertEquals(progress == 2 ? 3 : 1, GameConfig.mode);
			click(select, R.id.normal);
			assertEquals(progress > 0, shadowOf(select).getNextStartedActivity() != null);
			// The clicks may have changed the static mode, and a locked challenge is expected to
			// leave it at 1; resetting it keeps that expectation true on the next pass.
			GameConfig.mode = 1;
		}
		assertTrue(GameConfig.quickPlayActive);
	}

	/** Waits for the sound thread to play the effect. */
	static boolean played(int sound) throws InterruptedException {
		// Reads the SoundManager singleton's private soundPool by reflection so the Robolectric
		// shadow can report which resources were played.
		SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(RuntimeEnvironment.getApplication()),
				"soundPool");
		// Up to 50 checks 20 ms apart, about one second, then one last check gives the answer.
		for (int i = 0; i < 50 && !shadowOf(pool).wasResourcePlayed(sound); i++) {
			Thread.sleep(20);
		}
		return shadowOf(pool).wasResourcePlayed(sound);
	}

	/**
	 * Collects TextView texts depth first, each followed by a newline: a layout holding TextViews
	 * A and B gives A, newline, B, newline. Views that are neither a TextView nor a ViewGroup add
	 * nothing.
	 */
	static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}
}
