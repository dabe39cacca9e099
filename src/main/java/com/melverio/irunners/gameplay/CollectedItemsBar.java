/*
 * Draws a row of four item icons, one per unlock slot, showing only the slots the scene marks as
 * unlocked. refresh picks up the scene's flag array and draw walks it left to right. Each slot
 * advances the matrix by the same scaled spacing whether or not it is drawn, so every icon keeps a
 * fixed position.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.layout.Align;
import com.melverio.game.opengl.AnimatedSprite;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * Displays the row of collected-item indicators that track slot unlock
 * progress.
 */
public class CollectedItemsBar {

	private static final int[] ICON_IDS = new int[] { 112, 110, 111, 113, };
	private boolean[] collected = new boolean[4];

	private GameScene world;
	private AnimatedSprite iconRow;
	private float iconSpacing;
	private Sprite checkSprite;

	public CollectedItemsBar(GameScene world, ImageTable images) {
		this.world = world;

		iconRow = new AnimatedSprite(images, ICON_IDS, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);

		iconSpacing = UniformScaler.instance.scale(20.0f);

		checkSprite = new Sprite(images, 12, ScaleMode.KeepRatio);
	}

	public void refresh() {
		// Keeps a reference to the scene's array rather than a copy, so in-place changes to it
		// appear on the next draw.
		collected = world.slotUnlocked;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		for (int i = 0; i < 4; i++) {
			if (collected[i]) {
				// The check sprite is shifted one unit, and the shift is undone before the icon is
				// drawn at the slot origin.
				gl.glTranslatef(1, 1, 0);
				checkSprite.draw(gl);
				gl.glTranslatef(-1, -1, 0);

				iconRow.setFrame(i);
				iconRow.draw(gl);
			}

			gl.glTranslatef(iconSpacing, 0, 0);
		}
		gl.glPopMatrix();
	}
}
