/*
 * Tests extend it to start activities with Robolectric, follow the intent the last activity
 * started, click and tap views, and drive the game by calling the GL2DView renderer callbacks with
 * a headless GL. startHost runs before each test and resets shared static state so runs do not
 * leak into each other. frames advances the clock with idleFor before each draw, so each frame
 * sees the requested milliseconds.
 */
package com.melverio.irunners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverio.device.HeadlessGL;
import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.GL2DView;
import com.melverio.irunners.gameplay.GamePrefs;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as its host would: a 480x320 landscape display, media the players can open, and
 * GL frames driven by hand through the game view's renderer.
 */
public abstract class AppHost {

	/**
	 * One headless GL instance per test instance, passed to every renderer callback.
	 */
	protected final GL10 gl = HeadlessGL.create();
	protected GameActivity activity;
	protected GL2DView view;

	@Before
	public void startHost() {
		// Gives every data source a default media info, so the game's players can open and prepare
		// their media under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// no automatic frames: the cover's endless badge animation would keep the looper busy
		ShadowChoreographer.setPaused(true);
		// each test starts from a fresh install: no saved preferences, no game state
		ReflectionHelpers.setStaticField(GamePrefs.class, "prefs", null);
		// GameConfig's statics outlive a test within the same JVM; fields not reset here keep
		// whatever an earlier test left.
		GameConfig.mode = 0;
		GameConfig.gameOver = false;
		GameConfig.gameComplete = false;
		GameConfig.quickPlayActive = false;
		GameConfig.stage = 0;
		GameConfig.score = 0;
		GameConfig.exitRequested = false;
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Starts the activity the given one asked for last. */
	protected static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Rebuilds the activity from the intent's component name and passes the intent on, so the
		// new activity sees its extras. When nothing was started the intent is null and this
		// throws.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs the messages the click posted before the test checks the result.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Creates the GL surface of the game view. */
	protected GL2DView surface(GameActivity game) {
		GL2DView view = (GL2DView) game.findViewById(R.id.game_view);
		// Called by hand because no real surface is created; this sets up GL state, restarts
		// texture uploads and sets a 480x320 projection.
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, 480, 320);
		return view;
	}

	/** Draws count frames of ms milliseconds each, handling the messages they post. */
	protected void frames(GL2DView view, int count, long ms) {
		for (int i = 0; i < count; i++) {
			// Moves SystemClock on by ms and runs what falls due before each draw.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
			view.onDrawFrame(gl);
		}
		// Runs the messages posted by the last frame.
		idle();
	}

	/** A finger down and up at a point of the 480x320 screen (y down). */
	protected static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	protected static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp; x and y are view coordinates with y down.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}
}
