/*
 * Draws the distance progress gauge: a translucent backdrop, then either one full bar or a frame
 * with a fill sprite shifted right by the run's progress. updateFull caches whether the saved goal
 * distance is past 1000000. updateRatio turns distance over goalDistance into the fill's offset.
 * draw uses only these cached values, so callers must refresh them.
 */
package com.melverio.irunners.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

public class SpeedGauge {
	private float frameX;
	private float fullX;

	private ImageTable textures;
	private Sprite fillFrame;
	private Sprite fillBar;
	private Sprite backdrop;
	private Sprite fullBar;

	private float ratio;
	private boolean full;
	private float fillOffset = 0.0f;
	private GameScene game;

	public SpeedGauge(GameScene game, ImageTable textures) {
		this.game = game;
		this.textures = textures;
		this.fillFrame = new Sprite(this.textures, 43, ScaleMode.FitScreen);
		this.fillBar = new Sprite(this.textures, 42, ScaleMode.KeepRatio);
		this.backdrop = new Sprite(this.textures, 10, ScaleMode.FitScreen);
		this.fullBar = new Sprite(this.textures, 41, ScaleMode.FitScreen);

		UniformScaler scaler = UniformScaler.instance;
		this.frameX = scaler.scaleByWidth(82.5f);
		// Centres the full bar as half of the scaled 480 width minus the bar's own width.
		this.fullX = (scaler.scaleByWidth(480.0f) - fullBar.getWidth()) / 2;

		updateFull();
	}

	public void updateFull() {
		// draw reads only this cached flag, so call updateFull again after the goal distance
		// changes. The bar counts as full once the goal lies past 1000000.
		full = this.game.getSaveData().goalDistance > 1000000.0f;
	}

	public void draw(GL10 gl) {
		// The backdrop is drawn at 0.35 alpha, and colour is reset to opaque before the bars are
		// drawn.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 0.35f);
		this.backdrop.draw(gl);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		gl.glPushMatrix();
		if (full) {
			gl.glTranslatef(this.fullX, 0.0f, 0.0f);
			this.fullBar.draw(gl);
		} else {
			gl.glTranslatef(this.frameX, 0.0f, 0.0f);
			this.fillFrame.draw(gl);
			gl.glTranslatef(fillOffset, 0.0f, 0.0f);
			fillBar.draw(gl);
		}
		gl.glPopMatrix();

	}

	public void updateRatio() {
		this.ratio = this.game.distance / this.game.goalDistance * 93;
		// Progress is scaled to 93 instead of 100, so the offset tops out at 0.93 frame widths.
		// Halfway to the goal gives a ratio of 46.5 and an offset of 0.465 frame widths.
		this.fillOffset = this.ratio * fillFrame.getWidth() / 100;
	}
}
