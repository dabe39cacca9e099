/*
 * Draws a bar for the game's bonus timer: a frame sprite with a fill sprite stretched across it.
 * update copies bonusTimer, floored at 0, into the target value. draw eases the shown value toward
 * that target and scales the fill from it. In energy mode, draw also blinks the bar while the
 * target is under 200.
 */
package com.melverio.irunners.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

public class EnergyBar {
	private float x, y;
	private float offsetX, offsetY;
	private float targetValue = 0.0f;
	private float displayValue = 0.0f;

	private ImageTable textures;
	private Sprite frameSprite;
	private Sprite fillSprite;
	private GameScene game;

	public EnergyBar(GameScene game, ImageTable textures) {
		this.game = game;
		this.textures = textures;
		this.frameSprite = new Sprite(this.textures, 25, ScaleMode.KeepRatio);
		this.fillSprite = new Sprite(this.textures, 24, ScaleMode.KeepRatio);

		UniformScaler scaler = UniformScaler.instance;
		this.x = scaler.scaleByWidth(140);
		this.y = scaler.scale(280);
		this.offsetX = scaler.scale(58);
		this.offsetY = scaler.scale(2.5f);
	}

	public void update() {
		this.targetValue = this.game.bonusTimer;
		if (this.targetValue < 0) {
			this.targetValue = 0;
		}
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		if (this.game.getSaveData().energyMode) {
			if (this.targetValue < 200) {
				// Alpha cycles every 1000 of elapsed time between 0.5, at a remainder of 500, and
				// 1.0, at remainders of 0 and 1000.
				gl.glColor4f(1.0f, 1.0f, 1.0f, 0.5f + (Math.abs(this.game.getElapsedTime() % 1000 - 500) / 1000f));
			}
		}
		gl.glTranslatef(this.x, this.y, 0.0f);
		frameSprite.draw(gl);
		gl.glTranslatef(this.offsetX, this.offsetY, 0.0f);
		// Each frame closes frameTime/200 of the gap. With target 1000, shown 0 and a frame time
		// of 20, the shown value moves to 100.
		this.displayValue += (this.targetValue - this.displayValue) * this.game.getFrameTime() / 200.0f;
		// Scale is 5 at 0 and 0 at 1000, so a higher timer draws a shorter fill. Translating back
		// by the fill width after scaling keeps the fill's right edge fixed at the offset point.
		gl.glScalef((5 - this.displayValue * 5 / 1000), 1.0f, 1.0f);
		gl.glTranslatef(-fillSprite.getWidth(), 0.0f, 0.0f);
		fillSprite.draw(gl);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPopMatrix();
	}
}
