/*
 * Cross-fades the full-screen stage background between five sprites built from the given texture
 * table. update() starts a 400-unit countdown whenever the target index changes, and swaps the
 * drawn layer once the countdown drops below 200. draw() tints that layer with an alpha taken from
 * the countdown.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundFader {
	
	private Sprite[] layers = new Sprite[5];
	private Sprite currentLayer;
	private int targetIndex, shownIndex;
	/**
	 * Zero means no fade is running; it counts down by game.getFrameTime().
	 */
	private long fadeTimer = 0;
	private GameScene game;
	private ImageTable textures;

	public BackgroundFader(GameScene game, ImageTable textures) {
		this.game = game;
		this.textures = textures;
		layers[0] = new Sprite(this.textures, 0, ScaleMode.FitScreen);
		layers[1] = new Sprite(this.textures, 1, ScaleMode.FitScreen);
		layers[2] = new Sprite(this.textures, 2, ScaleMode.FitScreen);
		layers[3] = new Sprite(this.textures, 3, ScaleMode.FitScreen);
		layers[4] = new Sprite(this.textures, 4, ScaleMode.FitScreen);
		syncWithGameState();
	}

	
	/**
	 * Jumps straight to the save's startStage with no fade; the index must be 0 to 4 or the layers
	 * lookup throws.
	 */
	public void syncWithGameState() {
		int backgroundIndex = game.getSaveData().startStage;
		currentLayer = layers[backgroundIndex];
		shownIndex = backgroundIndex;
		targetIndex = backgroundIndex;
	}
	
	public void setTargetIndex(int index) {
		targetIndex = index;
	}
	
	public void draw(GL10 gl) {

		// transição suave de background style 400 -> 200 -> 0
		float alpha = Math.abs(1 - fadeTimer / 200.0f);
		gl.glColor4f(1, 1, 1, alpha);
		currentLayer.draw(gl);
		// Restores opaque white so later draws are not left translucent.
		gl.glColor4f(1, 1, 1, 1);
	}

	public void update() {
		if(targetIndex != shownIndex) {
			fadeTimer = 400;
			shownIndex = targetIndex;
		}
		if (fadeTimer != 0) {
			fadeTimer -= game.getFrameTime();
			if (fadeTimer < 0) {
				fadeTimer = 0;
			}
			if (fadeTimer < 200) {
				currentLayer = layers[shownIndex];
			}
		}
	}
}
