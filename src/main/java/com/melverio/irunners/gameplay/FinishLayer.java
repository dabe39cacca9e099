/*
 * draw places the banner each frame from the scene's distances. finish sets the scene's
 * gameOverPending flag at most once per run, and reset rearms it.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * The goal banner, where the runner crosses goalDistance; finish() ends the run once.
 */
public class FinishLayer {

	private GameScene game;
	private Sprite goal;
	private float groundY;
	private float viewWidth;
	private boolean finished;

	public FinishLayer(GameScene game, ImageTable textures) {
		this.game = game;
		goal = new Sprite(textures, 38, ScaleMode.KeepRatio);
		groundY = 0.98f * new Sprite(textures, 56, ScaleMode.KeepRatio).getHeight();
		viewWidth = UniformScaler.instance.scaleByWidth(480);
	}

	public void reset() {
		finished = false;
	}

	public void draw(GL10 gl) {
		// goalDistance - distance is how far ahead the goal is. cameraOffset converts that to
		// screen x, and subtracting half the width centers the banner on the goal.
		float x = game.goalDistance - game.distance + game.cameraOffset - goal.getWidth() / 2;
		// Draws only while part of the banner lies inside the 480-unit view.
		if (x < viewWidth && x > -goal.getWidth()) {
			gl.glPushMatrix();
			gl.glTranslatef(x, groundY, 0);
			goal.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void finish() {
		if (!finished) {
			finished = true;
			game.gameOverPending = true;
		}
	}
}
