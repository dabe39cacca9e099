/*
 * Draws the lives row in normal mode and nothing in energy mode. update copies the scene's lives
 * into a float, clamped at zero, and draw lays out two icon slots from a fixed origin, using the
 * second sprite for each life missing and the first sprite for each life held, each slot
 * barSpacing further right.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

public class LifeBar {

	private Sprite[] barSprites;
	private ImageTable textures;

	private GameScene gameState;
	/**
	 * Whole numbers only, since it is copied from an int in update.
	 */
	private float lifeCount;
	private float barX;
	private float barY;
	private float barSpacing;

	public LifeBar(GameScene state, ImageTable textures) {
		barSprites = new Sprite[2];
		lifeCount = 2.0f;

		gameState = state;

		textures = textures;

		barSprites[0] = new Sprite(textures, 53, ScaleMode.KeepRatio);
		barSprites[1] = new Sprite(textures, 54, ScaleMode.KeepRatio);

		UniformScaler ss = UniformScaler.instance;
		barX = ss.scaleByWidth(345);
		barY = ss.scale(285);
		barSpacing = ss.scale(30);
	}

	public void update() {
		// Mirrors lives, clamped at 0 because game over sets it to -3.
		lifeCount = gameState.lives;

		if (lifeCount < 0.0f) {
			lifeCount = 0;
		}
	}

	public void draw(GL10 gl) {
		if (gameState.getSaveData().energyMode) {

		} else {

			gl.glPushMatrix();
			gl.glTranslatef(barX, barY, 0);

			// Draws 2 - lifeCount copies of the second sprite, e.g. one life gives one here then
			// one below; with more than two lives this loop draws none.
			for (int i = 0; i < 2.0f - lifeCount; i++) {
				barSprites[1].draw(gl);

				gl.glTranslatef(barSpacing, 0, 0);
			}

			// Each pass shifts right by barSpacing, continuing from where the first loop stopped,
			// so the two kinds share one row.
			for (int i = 0; i < lifeCount; i++) {

				barSprites[0].draw(gl);

				gl.glTranslatef(barSpacing, 0, 0);
			}

			gl.glPopMatrix();
		}
	}

}
