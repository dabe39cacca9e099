/*
 * Subclasses implement draw and call update once per frame before reading getFrameTime and
 * getElapsedTime. openMenu and closeMenu flip the paused flag, and call the onPause and onResume
 * hooks only when the state actually changes.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * A scene drawn by GL2DView each frame. update() advances two clocks: the stage clock, which
 * prepareStage() restarts, and the frame time; both stand still while the scene is paused.
 */
public abstract class Scene {

	protected Handler handler;

	private long lastTick = SystemClock.uptimeMillis();
	private long stageTime;
	private long frameTime;
	private volatile boolean paused;

	public Scene(Context context, Handler handler) {
		this.handler = handler;
	}

	public abstract void draw(GL10 gl);

	public void update() {
		long tick = SystemClock.uptimeMillis();
		// lastTick advances even while paused, so the first frame after closeMenu counts only its
		// own gap, not the pause. For example, ticks 1000 then 1016 give 16 ms. The first update
		// counts from the moment the scene was constructed.
		frameTime = paused ? 0 : tick - lastTick;
		lastTick = tick;
		stageTime += frameTime;
	}

	/** Milliseconds of the stage clock. */
	public long getElapsedTime() {
		return stageTime;
	}

	/** Milliseconds of this frame, 0 while paused. */
	public long getFrameTime() {
		return frameTime;
	}

	public void prepareStage() {
		stageTime = 0;
	}

	public boolean isPaused() {
		return paused;
	}

	/** Pauses the scene; does nothing when it is paused already. */
	public void openMenu() {
		if (!paused) {
			paused = true;
			onPause();
		}
	}

	/** Resumes the scene; answers false when it was not paused. */
	public boolean closeMenu() {
		if (!paused) {
			return false;
		}
		paused = false;
		onResume();
		return true;
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
