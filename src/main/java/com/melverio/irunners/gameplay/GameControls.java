/*
 * Renders the touch controls over the game: two bottom buttons, plus either a corner sprite while
 * the scene runs or a three-button panel while it is paused. The constructor applies the swap
 * preference once and precomputes every translation through UniformScaler, so later calls only
 * switch sprite references and translate. updateTouchState reads the shared ButtonArea state and
 * picks the pressed or released sprite for each side. draw then renders whichever sprites that
 * call last chose, so it shows stale presses until updateTouchState runs again.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;

import com.melverio.game.input.ButtonArea;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the two on-screen buttons at the bottom. While the run goes on it also shows the corner
 * button, and while the scene is paused it shows a centered panel of three buttons.
 */
public class GameControls {

	private GameScene game;
	private ImageTable textures;
	private Sprite firstButton;
	private Sprite firstButtonPressed;
	private Sprite secondButton;
	private Sprite secondButtonPressed;
	private Sprite cornerButton;
	private Sprite panel;
	private Sprite panelMiddleButton;
	private Sprite panelLeftButton;
	private Sprite panelRightButton;
	/**
	 * leftOff, leftOn, rightOff and rightOn only alias the four bottom-button sprites after the
	 * swap is applied; no extra sprites are built.
	 */
	private Sprite leftOff;
	private Sprite leftOn;
	private Sprite rightOff;
	private Sprite rightOn;
	/**
	 * These are the sprites draw renders for each side; updateTouchState switches them between the
	 * Off and On aliases.
	 */
	private Sprite currentLeft;
	private Sprite currentRight;
	private float rightButtonX;
	private float cornerX;
	private float cornerY;
	private float panelX;
	private float panelY;
	/**
	 * These offsets are applied inside the panel translation in draw, so they are relative to the
	 * panel's corner, not the screen.
	 */
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private float x3;
	private float y3;

	public GameControls(GameScene game, ImageTable textures, Context context) {

		this.game = game;
		this.textures = textures;

		firstButton = new Sprite(this.textures, 5, ScaleMode.FitScreen);
		firstButtonPressed = new Sprite(this.textures, 6, ScaleMode.FitScreen);
		secondButton = new Sprite(this.textures, 8, ScaleMode.FitScreen);
		secondButtonPressed = new Sprite(this.textures, 9, ScaleMode.FitScreen);
		cornerButton = new Sprite(this.textures, 7, ScaleMode.KeepRatio);
		panel = new Sprite(this.textures, 28, ScaleMode.KeepRatio);
		panelMiddleButton = new Sprite(this.textures, 26, ScaleMode.KeepRatio);
		panelLeftButton = new Sprite(this.textures, 27, ScaleMode.KeepRatio);
		panelRightButton = new Sprite(this.textures, 29, ScaleMode.KeepRatio);

		// the preference swaps which button sits on which side
		leftOff = GamePrefs.isControlsSwapped(context) ? secondButton : firstButton;
		leftOn = GamePrefs.isControlsSwapped(context) ? secondButtonPressed : firstButtonPressed;
		rightOff = GamePrefs.isControlsSwapped(context) ? firstButton : secondButton;
		rightOn = GamePrefs.isControlsSwapped(context) ? firstButtonPressed : secondButtonPressed;

		// Both sides start in the released look until the first updateTouchState call.
		currentLeft = leftOff;
		currentRight = rightOff;

		UniformScaler scaler = UniformScaler.instance;

		// The offset uses the released right sprite's width, and the pressed sprite is drawn at
		// this same X.
		rightButtonX = scaler.scaleByWidth(480) - currentRight.getWidth();
		cornerX = scaler.scaleByWidth(480) - cornerButton.getWidth();
		cornerY = scaler.scale(320) - cornerButton.getHeight();
		// Centers the panel: with a scaled width of 480 and a panel width of 300, panelX is (480 -
		// 300) / 2 = 90.
		panelX = (scaler.scaleByWidth(480) - panel.getWidth()) / 2;
		panelY = (scaler.scale(320) - panel.getHeight()) / 2;
		x1 = scaler.scale(15);
		y1 = scaler.scale(7);
		// With x1 at 15 and a middle-button width of 100, the middle button sits at 22.5 + 100 =
		// 122.5 and the right one at 30 + 200 = 230.
		x2 = x1 * 1.5f + panelMiddleButton.getWidth();
		y2 = y1;
		x3 = x1 * 2 + panelMiddleButton.getWidth() * 2;
		y3 = y1;
	}

	public void updateTouchState() {

		// Nothing is latched, so a release shows as soon as this runs again.
		if (ButtonArea.Right.isPressed()) {
			currentRight = rightOn;
		} else {
			currentRight = rightOff;
		}

		if (ButtonArea.Left.isPressed()) {
			currentLeft = leftOn;
		} else {
			currentLeft = leftOff;
		}
	}

	public void draw(GL10 gl) {

		if (!this.game.isPaused()) {
			gl.glPushMatrix();
			gl.glTranslatef(this.cornerX, this.cornerY, 0);
			this.cornerButton.draw(gl);
			gl.glPopMatrix();
		} else {
			// The nested push and pop keeps each button's translation relative to the panel
			// origin. The outer pop restores the matrix before the bottom buttons are drawn.
			gl.glPushMatrix();
			gl.glTranslatef(this.panelX, this.panelY, 0);
			this.panel.draw(gl);

			gl.glPushMatrix();
			gl.glTranslatef(x1, y1, 0);
			this.panelLeftButton.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(x2, y2, 0);
			this.panelMiddleButton.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(x3, y3, 0);
			this.panelRightButton.draw(gl);
			gl.glPopMatrix();

			gl.glPopMatrix();
		}
		// Both branches pop back to the caller's matrix. The bottom buttons therefore draw at the
		// untranslated origin, over the corner sprite or panel, and the right one is shifted so
		// its edge meets the scaled 480.
		gl.glPushMatrix();

		this.currentLeft.draw(gl);

		gl.glTranslatef(rightButtonX, 0, 0);
		this.currentRight.draw(gl);

		gl.glPopMatrix();
	}
}
