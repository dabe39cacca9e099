/*
 * Places, draws and collects pickups for a side-scrolling run, using a fixed pool of 60 slots held
 * in parallel arrays. spawnPattern lays out a formation of 4 or 5 items ahead of the player at
 * originX, and rollItemKind picks each item's kind. update runs every frame: it ages fade timers,
 * retires items that scrolled past, and applies pickups that overlap the player, which raise
 * score, energy and the scene's slot flags. draw renders only slots near the view, offset by
 * world.distance. The write index wraps around, so each new spawn overwrites the oldest slot.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class ItemSpawner {
	private static final int MAX_ITEMS = 60;
	private static final int POOL_SIZE = MAX_ITEMS;

	private static final int KIND_NONE = 0;
	private static final int KIND_ENERGY = 1;
	private static final int KIND_FOOD = 3;
	private static final int KIND_GIFT_1 = 20;
	private static final int KIND_GIFT_2 = 21;
	private static final int KIND_GIFT_3 = 22;
	private static final int KIND_GIFT_4 = 23;

	private static final float EFFECT_OFFSET_X = 0.0F;

	/**
	 * World-space x and y of each slot; x is compared against world.distance to get the on-screen
	 * position.
	 */
	private float[] spawnX = new float[POOL_SIZE];
	private float[] spawnY = new float[POOL_SIZE];
	/**
	 * KIND_NONE marks a slot as empty, collected or missed; only the other kinds are drawn as
	 * items or tested for pickup.
	 */
	private int[] itemKinds = new int[POOL_SIZE];
	/**
	 * Set to 200 on pickup and lowered by the frame time in update; draw uses timer/400 as alpha,
	 * so a fading pickup starts at half opacity.
	 */
	private int[] fadeTimers = new int[POOL_SIZE];

	/**
	 * Next slot to overwrite. Because it wraps modulo 60, an item that is still uncollected is
	 * replaced once 60 newer items have been spawned.
	 */
	private int writeIndex = 0;
	/**
	 * Set to 1 after a gift is rolled. It survives across spawnPattern calls, so a gift at the end
	 * of one formation empties the first position of the next.
	 */
	private int skipCount = 0;

	private GameScene world;
	private Player player;

	private Sprite tileSprite;
	private Sprite energySprite;
	private Sprite foodSprite;
	private Sprite giftSpriteA;
	private Sprite giftSpriteB;
	private Sprite giftSpriteC;
	private Sprite giftSpriteD;
	private Sprite fadeSprite;

	private float spacing;
	private float rowHeight;
	private float stepY;
	private float halfWidth;
	private float cullDistance;

	public ItemSpawner(GameScene world, ImageTable images, Player player) {
		this.world = world;
		this.player = player;
		for (int i = 0; i < spawnX.length; i++) {
			itemKinds[i] = KIND_NONE;
			fadeTimers[i] = 0;
		}
		tileSprite = new Sprite(images, 56, ScaleMode.KeepRatio);
		energySprite = new Sprite(images, 93, ScaleMode.KeepRatio);
		foodSprite = new Sprite(images, 67, ScaleMode.KeepRatio);
		giftSpriteA = new Sprite(images, 11, ScaleMode.KeepRatio);
		giftSpriteB = new Sprite(images, 37, ScaleMode.KeepRatio);
		giftSpriteC = new Sprite(images, 106, ScaleMode.KeepRatio);
		giftSpriteD = new Sprite(images, 39, ScaleMode.KeepRatio);
		fadeSprite = new Sprite(images, 36, ScaleMode.KeepRatio);
		// Horizontal step between items in a formation: one fifth of the tile width, stretched by
		// 1.25 in the four-item patterns.
		spacing = tileSprite.getWidth() / 5.0f;
		rowHeight = tileSprite.getHeight() * 1.3f;
		stepY = tileSprite.getHeight() * 0.4f;
		halfWidth = tileSprite.getHeight() * 0.5f;
		// Items whose distance ahead of world.distance is this large or larger are not drawn.
		cullDistance = UniformScaler.instance.scaleByWidth(480.0f);
	}

	/**
	 * Makes two rolls out of 1000. A first roll below spawnInterval/speedLevel gives a gift; for
	 * example, 50 and 2 give a threshold of 25, about a 2.5% chance. Otherwise a second roll below
	 * spawnOffset/speedLevel gives food, and anything else gives energy. Only the kind at
	 * writeIndex is written; the caller sets the position and advances the index.
	 */
	private void rollItemKind() {
		if (world.getRandom().nextInt(1000) >= world.getSaveData().spawnInterval / world.speedLevel) {
			if (world.getRandom().nextInt(1000) >= world.getSaveData().spawnOffset / world.speedLevel) {
				itemKinds[writeIndex] = KIND_ENERGY;
			} else {
				itemKinds[writeIndex] = KIND_FOOD;
			}
		} else {
			// Each of the four gift kinds is equally likely.
			switch (world.getRandom().nextInt(4)) {
			case 0:
				itemKinds[writeIndex] = KIND_GIFT_2;
				break;
			case 1:
				itemKinds[writeIndex] = KIND_GIFT_3;
				break;
			case 2:
				itemKinds[writeIndex] = KIND_GIFT_1;
				break;
			case 3:
				itemKinds[writeIndex] = KIND_GIFT_4;
				break;
			}
			// the slot after a gift stays empty
			skipCount = 1;
		}
	}

	/**
	 * Clears kinds and fade timers only; positions, writeIndex and skipCount carry over.
	 */
	public void reset() {
		for (int i = 0; i < spawnX.length; i++) {
			itemKinds[i] = KIND_NONE;
			fadeTimers[i] = 0;
		}
	}

	/**
	 * Each case places 4 or 5 items at originX + i * spacing (times 1.25 for four-item cases) and
	 * picks a height from rowHeight plus a multiple of stepY. A pending skip uses up position i
	 * without writing a slot, so the formation shows a gap. Pattern numbers with no case spawn
	 * nothing.
	 */
	public void spawnPattern(float originX, int pattern) {

		switch (pattern) {
		case 10:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				spawnY[writeIndex] = rowHeight;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 11:
			for (int i = 0; i < 5; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing;
				if (i < 3) {
					// Rising heights of 0.7, 1.4 and 2.1 stepY, then level at 2.1.
					spawnY[writeIndex] = rowHeight + (i + 1) * stepY * 0.7f;
				} else {
					spawnY[writeIndex] = rowHeight + stepY * 2.1f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 12:
			for (int i = 0; i < 5; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing;
				if (i < 3) {
					// Same shape as case 11, raised: 2.8, 3.5 and 4.2 stepY, then level at 4.2.
					spawnY[writeIndex] = rowHeight + (4 + i) * stepY * 0.7f;
				} else {
					spawnY[writeIndex] = rowHeight + stepY * 4.2f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 13:
			for (int i = 0; i < 5; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing;
				// Falling line: 3.5, 2.8, 2.1, 1.4, 0.7 stepY.
				spawnY[writeIndex] = rowHeight + (5 - i) * stepY * 0.7f;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 14:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 2) {
					spawnY[writeIndex] = rowHeight;
				} else {
					spawnY[writeIndex] = rowHeight + (i - 1) * stepY * 0.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 15:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 2) {
					spawnY[writeIndex] = rowHeight + (2 - i) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 16:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 2) {
					// Peak shape: 1.5 and 2.0 stepY going up, then 2.0 and 1.5 coming down.
					spawnY[writeIndex] = rowHeight + (i + 3) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight + (6 - i) * stepY * 0.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 17:
			for (int i = 0; i < 5; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing;
				// Arch: (3 - |i - 2|) gives 1, 2, 3, 2, 1 steps for i = 0..4.
				spawnY[writeIndex] = rowHeight
						+ (3 - Math.abs(i - 2)) * stepY;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 30:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 3) {
					spawnY[writeIndex] = rowHeight + (i + 1) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight + stepY * 1.0f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 31:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				// Falls through rowHeight: +0.5, 0, -0.5, -1.0 stepY.
				spawnY[writeIndex] = rowHeight + (1 - i) * stepY * 0.5f;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 32:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 3) {
					spawnY[writeIndex] = rowHeight - (1 - i) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight + 1 * stepY * 0.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 33:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 2) {
					spawnY[writeIndex] = rowHeight + (i + 1) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight + (4 - i) * stepY * 0.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 34:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				// Shifted left by a quarter step and set 0.6 stepY below the row.
				spawnX[writeIndex] = originX - spacing * 0.25f + i * spacing
						* 1.25f;
				spawnY[writeIndex] = rowHeight - stepY * 0.6f;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 35:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = spacing * 1.25f * i + originX;
				spawnY[writeIndex] = rowHeight + stepY * 1.5f;
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;

		case 36:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX + i * spacing * 1.25f;
				if (i < 1) {
					spawnY[writeIndex] = rowHeight + stepY * 1.5f;
				} else {
					spawnY[writeIndex] = rowHeight + (4 - i) * stepY * 0.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 37:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = spacing * 1.25f * i + originX;
				if (i < 3) {
					spawnY[writeIndex] = rowHeight + (i + 1) * stepY * 0.5f;
				} else {
					spawnY[writeIndex] = rowHeight + stepY * 1.5f;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 38:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX - spacing * 0.25f + i * spacing
						* 1.25f;
				if (i < 2) {
					spawnY[writeIndex] = rowHeight;
				} else {
					// Dips after two level items: -0.3, then -0.6 stepY.
					spawnY[writeIndex] = rowHeight - stepY * 0.3f * (i - 1);
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		case 39:
			for (int i = 0; i < 4; i++) {
				if (skipCount == 1) {
					skipCount = 0;
					continue;
				}
				rollItemKind();
				spawnX[writeIndex] = originX - spacing * 0.25f + i * spacing
						* 1.25f;
				if (i < 2) {
					// Mirror of case 38: -0.6 and -0.3 stepY, then level.
					spawnY[writeIndex] = rowHeight - stepY * 0.3f * (2 - i);
				} else {
					spawnY[writeIndex] = rowHeight;
				}
				writeIndex++;
				writeIndex %= spawnX.length;
			}
			break;
		}
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < spawnX.length; i++) {
			float relX = spawnX[i] - world.distance;
			// Draws only items less than cullDistance ahead and less than one gift width behind
			// the current distance.
			if (relX >= cullDistance || relX <= -giftSpriteB.getWidth()) {
				continue;
			}
			switch (itemKinds[i]) {
			case KIND_ENERGY:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				energySprite.draw(gl);
				gl.glPopMatrix();
				break;
			case KIND_FOOD:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				foodSprite.draw(gl);
				gl.glPopMatrix();
				break;
			case KIND_NONE:
				// A cleared slot shows its fade sprite only while its timer is positive, drawn
				// half a tile height to the left.
				if (fadeTimers[i] > 0) {
					gl.glPushMatrix();
					gl.glTranslatef(spawnX[i] - world.distance - halfWidth,
							spawnY[i], 0);
					gl.glColor4f(1, 1, 1, fadeTimers[i] / 400.0f);
					fadeSprite.draw(gl);
					// Resets the colour so the alpha does not tint sprites drawn afterwards.
					gl.glColor4f(1, 1, 1, 1);
					gl.glPopMatrix();
				}
				break;
			// Gift sprites do not follow kind order: GIFT_1 draws giftSpriteD, while GIFT_2 to
			// GIFT_4 draw A, B and C.
			case KIND_GIFT_1:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				giftSpriteD.draw(gl);
				gl.glPopMatrix();
				break;
			case KIND_GIFT_2:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				giftSpriteA.draw(gl);
				gl.glPopMatrix();
				break;
			case KIND_GIFT_3:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				giftSpriteB.draw(gl);
				gl.glPopMatrix();
				break;
			case KIND_GIFT_4:
				gl.glPushMatrix();
				gl.glTranslatef(spawnX[i] - world.distance, spawnY[i], 0);
				giftSpriteC.draw(gl);
				gl.glPopMatrix();
				break;
			}
		}
	}

	public void update() {
		for (int i = 0; i < spawnX.length; i++) {
			if (fadeTimers[i] > 0) {
				// Timers can drop below zero; draw and this check treat any non-positive value as
				// finished.
				fadeTimers[i] -= world.getFrameTime();
			}
			// An uncollected item more than 50 units behind the current distance counts as missed.
			// It is reported once, then cleared, so the collision switch below skips it.
			if (spawnX[i] < world.distance - 50
					&& itemKinds[i] != KIND_NONE) {
				world.achievements
						.onStat(EventType.CollectAllItem);
				world.saveManager.recordMissedItem();
				itemKinds[i] = KIND_NONE;
			}

			switch (itemKinds[i]) {
			case KIND_ENERGY:
				// Pickup test: the item box from spawnX/spawnY plus the sprite size must overlap
				// the player bounds, with top scaled by 0.90 and bottom by 1.05. Pickups apply
				// only while world.phase is 0.
				if (spawnX[i] < player.bounds.right
						&& spawnX[i] + energySprite.getWidth() > player.bounds.left
						&& spawnY[i] < player.bounds.top * 0.90f
						&& spawnY[i] + energySprite.getHeight() > player.bounds.bottom * 1.05f
						&& world.phase == 0) {

					// Energy gives 7 points, or 14 when powered up; food gives 35/70 and gifts
					// 70/140.
					world.score += 7;
					world.achievements
							.recordEvent(EventType.Energy);
					world.saveManager
							.recordEvent(10);
					if (world.poweredUp) {
						world.score += 7;
					}
					world.addEnergy(1);

					itemKinds[i] = KIND_NONE;
					fadeTimers[i] = 200;

				}
				break;
			case KIND_FOOD:
				if (spawnX[i] < player.bounds.right
						&& spawnX[i] + foodSprite.getWidth() > player.bounds.left
						&& spawnY[i] < player.bounds.top * 0.90f
						&& spawnY[i] + foodSprite.getHeight() > player.bounds.bottom * 1.05f
						&& world.phase == 0) {
					// Food also records the Energy achievement event, and it adds 100 energy
					// instead of 1.
					world.score += 35;
					world.achievements
							.recordEvent(EventType.Energy);
					world.saveManager
							.recordEvent(11);
					if (world.poweredUp) {
						world.score += 35;
					}

					GameActivity.soundManager.queueEffect(SoundEffect.Foodspe);
					world.addEnergy(100);

					itemKinds[i] = KIND_NONE;
					fadeTimers[i] = 200;

				}
				break;
			case KIND_GIFT_1:
			case KIND_GIFT_2:
			case KIND_GIFT_3:
			case KIND_GIFT_4:
				// All four gift kinds use giftSpriteA's size for the overlap test.
				if (spawnX[i] < player.bounds.right
						&& spawnX[i] + giftSpriteA.getWidth() > player.bounds.left
						&& spawnY[i] < player.bounds.top * 0.90f
						&& spawnY[i] + giftSpriteA.getHeight() > player.bounds.bottom * 1.05f
						&& world.phase == 0) {
					// Gifts give 70 points, and 140 when powered up.
					world.score += 70;

					world.achievements.recordEvent(EventType.Gift);
					world.saveManager
							.recordEvent(12);
					if (world.poweredUp) {
						world.score += 70;
					}

					GameActivity.soundManager.queueEffect(SoundEffect.Foodspe);

					fadeTimers[i] = 200;

					// Each gift sets its own unlock slot, which CollectedItemsBar shows, and
					// spawns a popup at x = EFFECT_OFFSET_X and the item's height.
					switch (itemKinds[i]) {
					case KIND_GIFT_1:
						world.slotUnlocked[0] = true;
						world.spawnEffect(EFFECT_OFFSET_X, spawnY[i], PopupEffects.COIN_FLASH);
						world.saveManager
								.recordEvent(16);
						break;
					case KIND_GIFT_2:
						world.slotUnlocked[1] = true;
						world.spawnEffect(EFFECT_OFFSET_X, spawnY[i], PopupEffects.COIN);
						world.saveManager
								.recordEvent(13);
						break;
					case KIND_GIFT_3:
						world.slotUnlocked[2] = true;
						world.spawnEffect(EFFECT_OFFSET_X, spawnY[i], PopupEffects.COIN_SPARK);
						world.saveManager
								.recordEvent(14);
						break;
					case KIND_GIFT_4:
						world.slotUnlocked[3] = true;
						world.spawnEffect(EFFECT_OFFSET_X, spawnY[i], PopupEffects.ITEM_GLOW);
						world.saveManager
								.recordEvent(15);
						break;
					}
					// The kind is cleared only after the inner switch, which still needs the gift
					// kind to choose the slot.
					itemKinds[i] = KIND_NONE;
				}
				break;
			}
		}
	}
}
