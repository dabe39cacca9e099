package com.melverio.irunners.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;

public class BlinkIndicator {
	private ImageTable textures;
	private GameScene game;
	private Sprite sprite;
	private int frame = 0;
	private boolean visible = true;

	public BlinkIndicator(GameScene game, ImageTable textures) {
		this.textures = textures;
		this.game = game;
		this.sprite = new Sprite(textures, 130, ScaleMode.FitScreen);
		if (this.textures.isLoaded()) {
			this.visible = false;
		}
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		sprite.draw(gl);
		gl.glPopMatrix();
	}

	public boolean isVisible() {
		return visible;
	}

	public void update() {
		/* when the visibility is false, it should be false forever. */
		frame = (int) ((game.getElapsedTime() / 300) % 4);
		// Once the textures are loaded, -1 replaces the frame so loading is reported as finished.
		if (textures.isLoaded()) {
			visible = false;
			game.notifyStatus(-1);
		} else {
			game.notifyStatus(frame);
		}
	}
}
