/*
 * Animates up to ten short-lived on-screen effects held in parallel arrays used as a ring buffer.
 * spawn writes position, zero elapsed time and kind into the next slot, overwriting whatever was
 * there, even a live effect. update adds the frame time to every slot, moves each live effect by
 * its kind and sets it back to STOP when its time or position limit passes. draw then renders each
 * slot by kind with its own scale or fade.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class PopupEffects {
	public static final int BONUS_HINT = 0;
	public static final int BONUS_TEXT = 6;
	public static final int BONUS_NUMBER = 7;

	public static final int COIN = 1;
	public static final int COIN_SPARK = 2;
	public static final int COIN_FLASH = 3;
	public static final int ITEM_GLOW = 4;
	
	public static final int BARRIER_HIT = 8;
	public static final int ITEM_GENERATED = 9;

	/**
	 * Value 5 is the one left free by the public kinds (0 to 4 and 6 to 9), so an inactive slot
	 * can't be mistaken for an effect.
	 */
	private static final int STOP = 5;

	private float[] posX = new float[10];
	private float[] posY = new float[10];
	private float[] elapsed = new float[10];
	private int[] kind = new int[10];
	/**
	 * Index of the slot the next spawn overwrites; it wraps from 9 back to 0, so an eleventh spawn
	 * replaces the first.
	 */
	private int nextSlot = 0;

	private GameScene gameState;

	private Sprite bonusSprite;

	private Sprite textSprite;

	private Sprite coinSprite;
	private Sprite sparkSprite;
	private Sprite flashSprite;
	private Sprite glowSprite;

	private Sprite boostSprite;
	private Sprite fallingSprite;
	private Sprite giftSprite;

	private float startX;

	private float halfScreenWidth;
	private float halfScreenHeight;

	public PopupEffects(GameScene state, ImageTable textures) {
		gameState = state;

		bonusSprite = new Sprite(textures, 55, ScaleMode.KeepRatio);
		textSprite = new Sprite(textures, 101, ScaleMode.KeepRatio);
		coinSprite = new Sprite(textures, 11, ScaleMode.KeepRatio);
		sparkSprite = new Sprite(textures, 37, ScaleMode.KeepRatio);
		flashSprite = new Sprite(textures, 39, ScaleMode.KeepRatio);
		glowSprite = new Sprite(textures, 106, ScaleMode.KeepRatio);
		boostSprite = new Sprite(textures, 109, ScaleMode.KeepRatio);
		fallingSprite = new Sprite(textures, 38, ScaleMode.KeepRatio);
		giftSprite = new Sprite(textures, 157, ScaleMode.KeepRatio);

		// Every slot starts inactive so update and draw do nothing with it until spawned.
		for (int i = 0; i < 10; i++) {
			kind[i] = STOP;
		}

		UniformScaler ss = UniformScaler.instance;
		startX = ss.scaleByWidth(50);

		halfScreenWidth = ss.scaleByWidth(480) / 2;
		halfScreenHeight = ss.scale(320) / 2;

	}

	public void update() {
		for (int i = 0; i < 10; i++) {
			// Elapsed time also grows on inactive slots; spawn resets it, so it only matters while
			// an effect is live.
			elapsed[i] += gameState.getFrameTime();
			switch (kind[i]) {
			case BONUS_HINT:
				// Holds still for the first 500 ms while draw grows it in, then posY rises by one
				// bonus-sprite height per second until 2000 ms.
				if (elapsed[i] > 500) {
					posY[i] += gameState.getFrameTime()
							* bonusSprite.getHeight() / 1000;
				}

				if (elapsed[i] > 2000) {
					kind[i] = STOP;
				}
				break;
			case BONUS_TEXT:
				if (elapsed[i] > 500) {
					posY[i] += gameState.getFrameTime()
							* bonusSprite.getHeight() / 1000;
				}

				if (elapsed[i] > 2000) {
					kind[i] = STOP;
				}
				break;
			case BONUS_NUMBER:
				// Holds for a second, then drifts right by one boost-sprite width per second; at
				// 3500 ms it has moved 2.5 widths and ends.
				if (elapsed[i] > 1000) {
					posX[i] += gameState.getFrameTime()
							* boostSprite.getWidth() / 1000;
				}

				if (elapsed[i] > 3500) {
					kind[i] = STOP;
				}
				break;
			case ITEM_GLOW:
			case COIN_FLASH:
			case COIN_SPARK:
			case COIN:
				// The four coin-style kinds share one path: posY gains one coin width per second
				// from the start, and the effect ends after one second.
				posY[i] += gameState.getFrameTime() * coinSprite.getWidth() / 1000;
				if (elapsed[i] > 1000) {
					kind[i] = STOP;
				}
				break;
				
			case ITEM_GENERATED:
				if (elapsed[i] > 500) {
					posY[i] += gameState.getFrameTime() * giftSprite.getHeight() / 1000;
				}
				if (elapsed[i] > 2000) {
					kind[i] = STOP;
				}
				break;
			case BARRIER_HIT:
				// Moves left at the scene's current speed in units per second, and only ends once
				// fully past a screen width off the left edge.
				posX[i] -= gameState.currentSpeed * gameState.getFrameTime() / 1000;
				if (posX[i] < - 2 * halfScreenWidth) {
					kind[i] = STOP;
				}
				break;
			case STOP:
				break;
			}
		}
	}

	/**
	 * The x argument is not used by any kind; y is used only by the bonus hint, bonus text and
	 * coin-style kinds, and the rest place themselves from screen or sprite sizes.
	 */
	public void spawn(float x, float y, int kind) {

		// A kind with no case here keeps the previous occupant's position, and neither update nor
		// draw acts on it.
		switch (kind) {
		case BARRIER_HIT:
			// Starts at the right screen edge, vertically centred.
			posX[nextSlot] = 2 * halfScreenWidth;
			posY[nextSlot] = halfScreenHeight;
			break;
		case ITEM_GENERATED:
			// Offsets by half the sprite size so the gift is centred on screen.
			posX[nextSlot] = halfScreenWidth - giftSprite.getWidth() / 2;
			posY[nextSlot] = halfScreenHeight - giftSprite.getHeight() / 2;
			break;
		case BONUS_HINT:
			posX[nextSlot] = startX;
			// The hint is placed by textSprite height but moved by bonusSprite height in update.
			posY[nextSlot] = (y - textSprite.getHeight() / 3);
			break;
		case BONUS_TEXT:
			posX[nextSlot] = startX;
			posY[nextSlot] = (y - bonusSprite.getHeight() / 2);
			break;
		case BONUS_NUMBER:
			posX[nextSlot] = boostSprite.getWidth() / 2;
			posY[nextSlot] = (boostSprite.getHeight());
			// The sound is queued once here at spawn time, not when the effect first draws.
			GameActivity.soundManager.queueEffect(SoundEffect.Speedup);
			break;
		case COIN:
		case COIN_SPARK:
		case COIN_FLASH:
		case ITEM_GLOW:
			posX[nextSlot] = startX + coinSprite.getWidth();
			posY[nextSlot] = y;
			break;
		}
		elapsed[nextSlot] = 0;
		this.kind[nextSlot] = kind;
		nextSlot = (nextSlot + 1) % 10;
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < 10; i++) {
			switch (kind[i]) {
			case BARRIER_HIT:
				gl.glPushMatrix();
				// Subtracting half the sprite height centres it vertically on posY, which spawn
				// set to the screen centre.
				gl.glTranslatef(posX[i], posY[i] - fallingSprite.getHeight() / 2, 0);
				fallingSprite.draw(gl);
				gl.glPopMatrix();
				break;
			case ITEM_GENERATED:
				gl.glPushMatrix();
				if (elapsed[i] < 500) {
					gl.glTranslatef(posX[i], posY[i], 0);
					// Unfolds vertically over 500 ms, e.g. 250 ms draws at half height, growing
					// upward from posY.
					gl.glScalef(1, elapsed[i] / 500, 1);
					giftSprite.draw(gl);
				}else{
					gl.glTranslatef(posX[i], posY[i], 0);
					// Alpha reaches 0 at 2000 ms, matching the time update stops the effect; it
					// fades only over the final 500 ms.
					gl.glColor4f(1, 1, 1, 1 - (elapsed[i] - 1500) / 500);
					giftSprite.draw(gl);
					gl.glColor4f(1, 1, 1, 1);
				}
				
				gl.glPopMatrix();
				break;
			case BONUS_HINT:
				gl.glPushMatrix();
				if (elapsed[i] < 500) {
					// While scale s = elapsed/500 grows, the extra x offset of width·(1 - s)/2
					// keeps the sprite centred horizontally; at 250 ms s is 0.5 and the offset is
					// a quarter width.
					gl.glTranslatef(posX[i]
							+ textSprite.getWidth()
							* (1 - elapsed[i] / 500) / 2, posY[i], 0);
					gl.glScalef(elapsed[i] / 500, elapsed[i] / 500, 1);
					textSprite.draw(gl);
				} else {
					gl.glTranslatef(posX[i], posY[i], 0);
					// Fades linearly from opaque at 500 ms to invisible at 2000 ms, when update
					// retires it.
					gl.glColor4f(1, 1, 1, 1 - (elapsed[i] - 500) / 1500);
					textSprite.draw(gl);
					gl.glColor4f(1, 1, 1, 1);
				}
				gl.glPopMatrix();
				break;
			case BONUS_TEXT:
				gl.glPushMatrix();
				if (elapsed[i] < 500) {
					gl.glTranslatef(posX[i], posY[i], 0);
					gl.glScalef(1, elapsed[i] / 500, 1);
					bonusSprite.draw(gl);
				} else {
					gl.glTranslatef(posX[i], posY[i], 0);
					gl.glColor4f(1, 1, 1, 1 - (elapsed[i] - 500) / 1500);
					bonusSprite.draw(gl);
					gl.glColor4f(1, 1, 1, 1);
				}
				gl.glPopMatrix();
				break;
			// Unfolds like the other kinds but never fades; it simply disappears when update stops
			// it at 3500 ms.
			case BONUS_NUMBER:
				gl.glPushMatrix();
				if (elapsed[i] < 500) {
					gl.glTranslatef(posX[i], posY[i], 0);
					gl.glScalef(1, elapsed[i] / 500, 1);
					boostSprite.draw(gl);
				} else {
					gl.glTranslatef(posX[i], posY[i], 0);
					boostSprite.draw(gl);
				}
				gl.glPopMatrix();
				break;
			case COIN:
				gl.glPushMatrix();
				gl.glTranslatef(posX[i], posY[i], 0);
				// Coin-style kinds fade from opaque to invisible over their one-second life while
				// update moves them.
				gl.glColor4f(1, 1, 1, 1 - elapsed[i] / 1000);
				coinSprite.draw(gl);
				// glColor4f is global state not restored by glPopMatrix, so each tinted draw
				// resets to opaque white.
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case COIN_SPARK:
				gl.glPushMatrix();
				gl.glTranslatef(posX[i], posY[i], 0);
				gl.glColor4f(1, 1, 1, 1 - elapsed[i] / 1000);
				sparkSprite.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case COIN_FLASH:
				gl.glPushMatrix();
				gl.glTranslatef(posX[i], posY[i], 0);
				gl.glColor4f(1, 1, 1, 1 - elapsed[i] / 1000);
				flashSprite.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			case ITEM_GLOW:
				gl.glPushMatrix();
				gl.glTranslatef(posX[i], posY[i], 0);
				gl.glColor4f(1, 1, 1, 1 - elapsed[i] / 1000);
				glowSprite.draw(gl);
				gl.glColor4f(1, 1, 1, 1);
				gl.glPopMatrix();
				break;
			}
		}
	}
}
