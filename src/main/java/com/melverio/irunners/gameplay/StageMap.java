/*
 * Draws the quick-play stage map: a background, then a marker for each of ten stages at positions
 * taken from QuickPlayStage. The constructor reads how many stages are unlocked and picks each
 * unlocked stage's sprite from its stored mark. Stages past that count get the lock sprite. The
 * constructor also writes a summary mark for stage 9 back to preferences, so building a map
 * changes stored data. unlockHints is public text that this class does not read.
 */
package com.melverio.irunners.gameplay;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;

public class StageMap {
	public static String[] unlockHints = { "Pass Mission 1-Final to unlock stage 1",
			"Pass Mission 2-5 to unlock stage 2", "Pass Mission 2-Final to unlock stage 3",
			"Pass Mission 3-5 to unlock stage 4", "Pass Mission 3-Final to unlock stage 5",
			"Pass Mission 4-5 to unlock stage 6", "Pass Mission 4-Final to unlock stage 7",
			"Pass Mission 5-5 to unlock stage 8", "Pass Mission 5-Final to unlock stage 9",
			"Thanks for playing!  \nPlease waiting for our new update!",
			"Try your best in Quick Mission 10!\nSubmit score to " + "the world leader board."
					+ "\nWill you be the ONE who dominates the world?" };

	private Sprite background;
	private Sprite lockSprite;
	private Sprite clearSprite;
	private Sprite openSprite;
	private Sprite halfSprite;
	private Sprite[] stageSprites = new Sprite[10];
	private int unlockedCount;

	public StageMap(Context context, GameScene game, ImageTable textures) {
		// Lays out stage positions first; draw later reads screenX and screenY from them through
		// fromIndex.
		QuickPlayStage.layoutAll();

		background = new Sprite(textures, 150, ScaleMode.FitScreen);
		lockSprite = new Sprite(textures, 149, ScaleMode.KeepRatio);
		clearSprite = new Sprite(textures, 152, ScaleMode.KeepRatio);
		openSprite = new Sprite(textures, 151, ScaleMode.KeepRatio);
		halfSprite = new Sprite(textures, 153, ScaleMode.KeepRatio);
		// Both loops need unlockedCount between 0 and 10, the size of stageSprites.
		unlockedCount = GamePrefs.getQuickPro(context);
		// lowest mark over the first nine stages, stored as the mark of stage 9
		int perfectionMark = 3;
		for (int i = 0; i < unlockedCount; i++) {
			int mark = GamePrefs.getQuickMark(context, i);
			// Mark 3 shows the clear sprite, 2 the half sprite and 1 the open sprite. A mark of 0
			// or any other value leaves the slot null, so that unlocked stage draws nothing.
			switch (mark) {
			case 3:
				stageSprites[i] = clearSprite;
				break;
			case 1:
				stageSprites[i] = openSprite;
				break;
			case 2:
				stageSprites[i] = halfSprite;
				break;
			case 0:
				stageSprites[i] = null;
				break;

			}
			// With marks 3, 2, 3, 3, and so on, the result is 2. With fewer than nine unlocked
			// stages, the i == 8 branch never runs and stage 9's stored mark is left unchanged.
			if (i < 9) {
				if (perfectionMark > mark) {
					perfectionMark = mark;
				}
			}
			if (i == 8) {
				GamePrefs.setQuickMark(context, 9, perfectionMark);
			}
		}
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		background.draw(gl);
		for (int i = 0; i < unlockedCount; i++) {
			if (stageSprites[i] != null) {
				gl.glPushMatrix();
				QuickPlayStage stage = QuickPlayStage.fromIndex(i);
				// Every marker is centred on its stage point using the lock sprite's size,
				// whichever sprite is drawn.
				gl.glTranslatef(
						stage.screenX - lockSprite.getWidth() / 2.0f,
						stage.screenY - lockSprite.getHeight() / 2.0f,
						0.0f);
				stageSprites[i].draw(gl);
				gl.glPopMatrix();
			}
		}
		// Stages from unlockedCount through 9 always show the lock sprite, whatever marks are
		// stored for them.
		for (int i = unlockedCount; i < 10; i++) {
			gl.glPushMatrix();
			QuickPlayStage stage = QuickPlayStage.fromIndex(i);
			gl.glTranslatef(
					stage.screenX - lockSprite.getWidth() / 2.0f,
					stage.screenY - lockSprite.getHeight() / 2.0f,
					0.0f);
			lockSprite.draw(gl);
			gl.glPopMatrix();
		}
		gl.glPopMatrix();
	}
}
