/*
 * Draws the status panel: an icon, then the collected-items bar and the score display, each placed
 * relative to the one before. update refreshes the data of both layers.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.layout.Align;
import com.melverio.game.opengl.AnimatedSprite;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

public class StatusPanel {

	private static final int[] animFrames = { 116, 117, 118, 119, 120, 119,
			118, 117 };
	private GameScene game;
	private ImageTable textures;
	private ScoreDisplay meterLayer;
	private CollectedItemsBar badgeLayer;
	private Sprite staticIcon;
	private AnimatedSprite animatedIcon;
	private float iconX, iconY;
	private float meterX, meterY;
	private float badgeX, badgeY;

	public StatusPanel(GameScene game, ImageTable textures) {
		this.game = game;
		this.textures = textures;
		this.meterLayer = new ScoreDisplay(game, this.textures);
		this.badgeLayer = new CollectedItemsBar(game, this.textures);
		this.staticIcon = new Sprite(this.textures, 114, ScaleMode.KeepRatio);
		this.animatedIcon = new AnimatedSprite(textures, animFrames,
				ScaleMode.KeepRatio, Align.CENTER, Align.Bottom);

		UniformScaler scaler = UniformScaler.instance;
		iconX = scaler.scale(0f);
		iconY = scaler.scale(268f);
		meterX = scaler.scale(31f);
		meterY = scaler.scale(18f);
		badgeX = scaler.scale(19f);
		badgeY = scaler.scale(7f);
	}

	public void update() {
		this.meterLayer.update();
		this.badgeLayer.refresh();
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(iconX, iconY, 0);
		if (this.game.poweredUp) {
			// While game.poweredUp, the frame advances once per 100 of elapsed time through the
			// eight entries of animFrames, which rise and then fall so the loop has no jump;
			// elapsed 1250 gives 12 % 8 = 4.
			int frame = (int) ((game.getElapsedTime() / 100) % 8);
			animatedIcon.setFrame(frame);
			animatedIcon.draw(gl);
		} else {
			this.staticIcon.draw(gl);
		}
		// Translations add up inside one push/pop: the bar lands at the icon plus the badge
		// offset, and the meter at the icon plus the badge and meter offsets, so moving the icon
		// moves all three.
		gl.glTranslatef(badgeX, badgeY, 0);
		this.badgeLayer.draw(gl);
		gl.glTranslatef(meterX, meterY, 0);
		this.meterLayer.draw(gl);
		gl.glPopMatrix();
	}

}
