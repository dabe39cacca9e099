/*
 * Draws a button sprite scaled to fit the screen, then an icon centred on a fixed scaled point.
 * The icon is skipped when GameConfig.mode is 3 or when the save data has energyMode set. setOn
 * swaps the button and icon sprites together, and the button starts in the on state. update does
 * nothing, so every visual change goes through setOn.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.core.GameConfig;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * A two-state button sprite with an icon drawn on top of it.
 */
public class ToggleButton {

	private ImageTable resources;
	private GameScene world;
	private float iconX;
	private float iconY;
	private Sprite offSprite;
	private Sprite onSprite;
	private Sprite onIconSprite;
	private Sprite offIconSprite;
	private Sprite currentSprite;
	private Sprite currentIcon;

	public ToggleButton(GameScene world, ImageTable resources) {
		this.resources = resources;
		this.world = world;
		UniformScaler scaler = UniformScaler.instance;
		// The x anchor uses width-based scaling and y the uniform scale, the same split
		// QuickPlayStage.layoutAll uses.
		iconX = scaler.scaleByWidth(165.0f);
		iconY = scaler.scale(270.0f);
		offSprite = new Sprite(this.resources, 145,
				ScaleMode.FitScreen);
		onSprite = new Sprite(resources, 146, ScaleMode.FitScreen);
		onIconSprite = new Sprite(this.resources, 147,
				ScaleMode.FitScreen);
		offIconSprite = new Sprite(this.resources, 148,
				ScaleMode.FitScreen);
		currentSprite = onSprite;
		currentIcon = onIconSprite;
	}

	public void update() {
	}

	public void draw(GL10 gl) {
		currentSprite.draw(gl);
		if (GameConfig.mode != 3) {
			if (!world.getSaveData().energyMode) {
				gl.glPushMatrix();
				// Subtracting half the icon size centres it on the anchor; for example, a 40-wide
				// icon anchored at x 165 starts at 145.
				gl.glTranslatef(iconX - currentIcon.getWidth() / 2.0f, iconY
						- currentIcon.getHeight() / 2.0f, 0);
				currentIcon.draw(gl);
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Switches the button and its icon between the on and off sprites.
	 */
	public void setOn(boolean on) {
		currentSprite = on ? onSprite : offSprite;
		currentIcon = on ? onIconSprite : offIconSprite;
	}
}
