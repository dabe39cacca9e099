/*
 * Lays out the obstacle track ahead of the runner and draws it. update moves nextSpawnX forward
 * one pattern at a time while it lies within spawnAhead of game.distance. spawnPattern turns a
 * pattern number into track x positions stored in four ring buffers, pushes matching typed spans
 * onto the shared SpawnQueue, and asks the ItemSpawner for item patterns on the same tiles. draw
 * subtracts game.distance from each stored x, culls to the view and renders the current level's
 * sprites, cross-fading when setLevel asks for another level. applyLevel sets the sprites that
 * both spawnPattern and draw read, so the constructor calls it last.
 */
package com.melverio.irunners.gameplay;

import com.melverio.game.core.GameConfig;
import com.melverio.game.layout.Align;
import com.melverio.game.opengl.AnimatedSprite;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class ObstacleSpawner {

	/**
	 * Frame lists for the five per-level spike sprites, indexed by level; only level 0's list has
	 * more than one frame for nextFrame to step through.
	 */
	private static final int[] fenceFrames = { 132, 133, 134, 135 };
	private static final int[] rockFrame = { 136 };
	private static final int[] stoneFrame = { 137 };
	private static final int[] barrelFrame = { 138 };
	private static final int[] boxFrame = { 139 };

	/**
	 * Sprites of the level now shown. draw swaps them halfway through a fade, and spawnPattern
	 * reads their widths to center spikes and flyers.
	 */
	private AnimatedSprite levelSprite;
	private Sprite topSprite;
	private Sprite bottomSprite;
	private Sprite sideSprite;
	/**
	 * levelIndex is the level being shown or faded to, and pendingLevel is the level requested;
	 * draw starts a 400 ms fade whenever they differ.
	 */
	private int levelIndex;
	private int pendingLevel;
	/**
	 * Scratch value reused by every loop in draw; it holds a track x already shifted by
	 * game.distance.
	 */
	private float drawX;

	private GameScene game;

	/**
	 * Per-level sprite sets with one entry per level 0..4; applyLevel and draw index them by level
	 * number.
	 */
	private AnimatedSprite[] baseSprites = new AnimatedSprite[5];
	private Sprite[] topSprites = new Sprite[5];
	private Sprite[] bottomSprites = new Sprite[5];
	private Sprite[] sideSprites = new Sprite[5];

	/**
	 * fadeTimer counts down the cross-fade in draw, and spawnTimer gathers frame time for the
	 * spike animation. nextSpawnX is the track x where the next pattern starts, and each matched
	 * spawnPattern call moves it forward by whole tiles.
	 */
	private long fadeTimer = 0;
	private long spawnTimer = 0;
	private float nextSpawnX = 0;

	/**
	 * Ring buffers of absolute track x positions. The add methods write them round-robin, so once
	 * a buffer is full the oldest entry is overwritten; draw renders every slot whose shifted x is
	 * on screen.
	 */
	private float[] frontBlockX = new float[15];
	private float[] slideBlockX = new float[15];
	private float[] spikeX = new float[10];
	private float[] flyerX = new float[10];
	/**
	 * Next slot to write in each ring, kept in 0..length-1 by the modulo in the add methods.
	 */
	private int frontHead = 0;
	private int spikeHead = 0;
	private int flyerHead = 0;
	private int slideHead = 0;

	/**
	 * spawnAhead is how far past game.distance patterns are laid out. The other sizes come from
	 * the level-0 sprites and stay fixed after a level change.
	 */
	private float spawnAhead;
	private float viewWidth;
	private float tileWidth;
	private float spikeSpan;
	private float flyerSpan;
	private float groundY;
	private float flyerY;
	private float slideY;

	private SpawnQueue spawnQueue;
	private ItemSpawner objectSpawner;

	/**
	 * While false, update's next due spawn is a single filler tile, and that spawn sets it back to
	 * true.
	 */
	private boolean canSpawn = true;
	private boolean alarmed = false;

	/**
	 * Saved difficulty, copied in applyLevel; it sets how fast the pattern weights in update drift
	 * with elapsed time.
	 */
	private int difficulty = 0;

	public ObstacleSpawner(GameScene game, ImageTable textures,
			SpawnQueue spawnQueue, ItemSpawner objectSpawner) {

		this.game = game;
		this.spawnQueue = spawnQueue;
		this.objectSpawner = objectSpawner;

		// Empty slots start at -1000, so draw skips them as long as each culling width stays under
		// 1000 plus game.distance.
		for (int i = 0; i < frontBlockX.length; i++) {
			frontBlockX[i] = -1000;
		}
		for (int i = 0; i < slideBlockX.length; i++) {
			slideBlockX[i] = -1000;
		}
		for (int i = 0; i < spikeX.length; i++) {
			spikeX[i] = -1000;
		}
		for (int i = 0; i < flyerX.length; i++) {
			flyerX[i] = -1000;
		}

		UniformScaler scaler = UniformScaler.instance;
		// 1.2 times the scaled 480-unit view width: the margin past game.distance that update
		// keeps filled with patterns.
		spawnAhead = scaler.scaleByWidth(480.0f) * 1.2f;

		// One spike sprite per level; only index 0 gets the multi-frame list.
		baseSprites[0] = new AnimatedSprite(textures, fenceFrames, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);
		baseSprites[1] = new AnimatedSprite(textures, rockFrame, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);
		baseSprites[2] = new AnimatedSprite(textures, stoneFrame, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);
		baseSprites[3] = new AnimatedSprite(textures, barrelFrame, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);
		baseSprites[4] = new AnimatedSprite(textures, boxFrame, ScaleMode.KeepRatio,
				Align.CENTER, Align.Bottom);

		// For each level, the front block, flyer and slide sprites, in that order; the level
		// number is the array index.
		topSprites[0] = new Sprite(textures, 56, ScaleMode.KeepRatio);
		bottomSprites[0] = new Sprite(textures, 58, ScaleMode.KeepRatio);
		sideSprites[0] = new Sprite(textures, 140, ScaleMode.KeepRatio);
		topSprites[1] = new Sprite(textures, 59, ScaleMode.KeepRatio);
		bottomSprites[1] = new Sprite(textures, 60, ScaleMode.KeepRatio);
		sideSprites[1] = new Sprite(textures, 141, ScaleMode.KeepRatio);
		topSprites[2] = new Sprite(textures, 61, ScaleMode.KeepRatio);
		bottomSprites[2] = new Sprite(textures, 62, ScaleMode.KeepRatio);
		sideSprites[2] = new Sprite(textures, 142, ScaleMode.KeepRatio);
		topSprites[3] = new Sprite(textures, 63, ScaleMode.KeepRatio);
		bottomSprites[3] = new Sprite(textures, 64, ScaleMode.KeepRatio);
		sideSprites[3] = new Sprite(textures, 143, ScaleMode.KeepRatio);
		topSprites[4] = new Sprite(textures, 65, ScaleMode.KeepRatio);
		bottomSprites[4] = new Sprite(textures, 66, ScaleMode.KeepRatio);
		sideSprites[4] = new Sprite(textures, 144, ScaleMode.KeepRatio);

		// Culling and layout sizes come from the level-0 sprites, so a level whose sprites differ
		// in size keeps level 0's spacing and visibility bounds.
		viewWidth = scaler.scaleByWidth(480.0f);
		tileWidth = topSprites[0].getWidth();
		spikeSpan = baseSprites[0].getWidth();
		flyerSpan = bottomSprites[0].getWidth();
		// Spikes stand at 98% of a front block's height; flyers and slide blocks sit at fixed
		// scaled heights.
		groundY = 0.98f * topSprites[0].getHeight();
		flyerY = scaler.scale(125.0f);
		slideY = scaler.scale(120.0f);

		// Runs last because it indexes the sprite arrays filled above. It also sets the sprites
		// whose widths spawnPattern uses for spike and flyer offsets.
		applyLevel();
	}

	/**
	 * Records a front block at track x in the next ring slot, overwriting the oldest once 15 are
	 * stored. Unlike the spike and flyer helpers, it pushes no SpawnQueue span.
	 */
	private void addFrontBlock(float x) {
		frontBlockX[frontHead] = x;
		frontHead = (frontHead + 1) % frontBlockX.length;
	}

	/**
	 * Same ring logic for slide blocks, which draw renders at slideY with sideSprite; callers push
	 * the matching span themselves.
	 */
	private void addSlideBlock(float x) {
		slideBlockX[slideHead] = x;
		slideHead = (slideHead + 1) % slideBlockX.length;
	}

	/**
	 * Lays out the pattern starting at nextSpawnX, one tile per tileWidth, then advances
	 * nextSpawnX by the tiles used. Every tile a case covers has a front block unless a type 2 or
	 * type 6 span lies over it. Type 5 covers slide blocks above front blocks, and type 7 covers
	 * the same followed by a flyer. Spikes add type 4 and flyers type 3. Each case pushes its
	 * spans in increasing x order. A number with no case changes nothing.
	 */
	private void spawnPattern(int pattern) {
		switch (pattern) {
		case 0:
			this.addFrontBlock(nextSpawnX);
			nextSpawnX += tileWidth;
			break;

		// Cases 1 and 2 are the same: one front block with item pattern 10 on it.
		case 1:
		case 2:
			this.addFrontBlock(nextSpawnX);
			objectSpawner.spawnPattern(nextSpawnX, 10);
			nextSpawnX += tileWidth;
			break;

		case 4:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			objectSpawner.spawnPattern(nextSpawnX, 14);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 15);
			nextSpawnX += 3 * tileWidth;
			break;

		// Same blocks as case 4 with other item patterns, but it also clears canSpawn so a filler
		// tile follows.
		case 3:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			objectSpawner.spawnPattern(nextSpawnX, 11);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 12);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			nextSpawnX += 3 * tileWidth;
			// Cases 4, 10, 11, 12, 13 and 22 leave canSpawn set; every other multi-tile case
			// clears it like this.
			canSpawn = false;
			break;

		case 10:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			// Centers the spike on the middle tile: the offset is half the difference between the
			// current front-block width and the spike width.
			this.addSpikeSpot(nextSpawnX + tileWidth + (topSprite.getWidth() - levelSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 14);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 15);
			nextSpawnX += 3 * tileWidth;
			break;

		case 11:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			// The middle tile gets no front block, and a type 2 span over exactly that tile marks
			// it.
			spawnQueue.push(nextSpawnX + tileWidth,
					nextSpawnX + tileWidth + tileWidth, 2);
			objectSpawner.spawnPattern(nextSpawnX, 14);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 15);
			nextSpawnX += 3 * tileWidth;
			break;

		case 12:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			// Flyer centered over the first tile, (tileWidth minus flyer width) / 2 past its
			// start; addFlyerSpot pushes its type 3 span.
			this.addFlyerSpot(nextSpawnX + (tileWidth - bottomSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 34);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 10);
			nextSpawnX += 2 * tileWidth;
			break;

		case 13:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			// Flyers go over the first two tiles, and the third tile stays clear for item pattern
			// 10.
			float flyerStart = nextSpawnX + (tileWidth - bottomSprite.getWidth()) / 2;
			this.addFlyerSpot(flyerStart);
			this.addFlyerSpot(flyerStart + tileWidth);
			objectSpawner.spawnPattern(nextSpawnX, 34);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 10);
			nextSpawnX += 3 * tileWidth;
			break;

		case 14:
			// No front blocks at all: one type 2 span three tiles wide, with a one-in-three chance
			// of the alternate item row.
			spawnQueue.push(nextSpawnX, nextSpawnX + 3 * tileWidth, 2);
			if (game.getRandom().nextInt(3) == 0) {
				objectSpawner.spawnPattern(nextSpawnX, 30);
				objectSpawner.spawnPattern(nextSpawnX + tileWidth, 31);
				objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 32);
			} else {
				objectSpawner.spawnPattern(nextSpawnX, 11);
				objectSpawner.spawnPattern(nextSpawnX + tileWidth, 12);
				objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			}
			nextSpawnX += 3 * tileWidth;
			canSpawn = false;
			break;

		case 20: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			// Slide blocks over tiles 1 to 3 sit above front blocks, so their span is type 5;
			// tiles 0 and 4 hold only front blocks.
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			spawnQueue.push(slideX, slideX + 3 * tileWidth, 5);
			objectSpawner.spawnPattern(nextSpawnX, 37);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 36);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}

		case 21: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			spawnQueue.push(slideX, slideX + 3 * tileWidth, 5);
			objectSpawner.spawnPattern(nextSpawnX, 38);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 39);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}

		case 22:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFlyerSpot(nextSpawnX + (tileWidth - bottomSprite.getWidth()) / 2);
			// Even split between a spike on a front block at tile 2 and leaving tile 2 without a
			// block under a type 2 span.
			if (game.getRandom().nextInt(2) == 0) {
				this.addFrontBlock(nextSpawnX + 2 * tileWidth);
				this.addSpikeSpot(nextSpawnX + 2 * tileWidth + (topSprite.getWidth() - levelSprite.getWidth()) / 2);
			} else {
				spawnQueue.push(nextSpawnX + 2 * tileWidth,
						nextSpawnX + 2 * tileWidth + tileWidth, 2);
			}
			objectSpawner.spawnPattern(nextSpawnX, 34);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 14);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 15);
			nextSpawnX += 4 * tileWidth;
			break;
			
		case 30:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addSpikeSpot(nextSpawnX + 2 * tileWidth + (tileWidth - levelSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 11);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 12);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			nextSpawnX += 3 * tileWidth;
			canSpawn = false;
			break;
			
		case 43:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			// Spikes on the first and third tiles, with a plain block between them.
			this.addSpikeSpot(nextSpawnX + (tileWidth - levelSprite.getWidth()) / 2);
			this.addSpikeSpot(nextSpawnX + 2 * tileWidth + (tileWidth - levelSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 11);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 12);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			nextSpawnX += 3 * tileWidth;
			canSpawn = false;
			break;
			
		case 40:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addSpikeSpot(nextSpawnX + tileWidth + (tileWidth - levelSprite.getWidth()) / 2);
			// Tile 2 has no block; its type 2 span is pushed after the tile 1 spike span, keeping
			// the queue in x order.
			spawnQueue.push(nextSpawnX + 2 * tileWidth, nextSpawnX + 2 * tileWidth + tileWidth, 2);
			objectSpawner.spawnPattern(nextSpawnX, 14);
			objectSpawner.spawnPattern(nextSpawnX + 1 * tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 15);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 33);
			nextSpawnX += 4 * tileWidth;
			canSpawn = false;
			break;
			
		case 41:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFlyerSpot(nextSpawnX + (tileWidth - bottomSprite.getWidth()) / 2);
			this.addFlyerSpot(nextSpawnX + tileWidth + (tileWidth - bottomSprite.getWidth()) / 2);
			// Tiles 2 and 3 have no block and share one type 2 span two tiles wide.
			spawnQueue.push(nextSpawnX + 2 * tileWidth, nextSpawnX + 2 * tileWidth + 2 * tileWidth, 2);
			objectSpawner.spawnPattern(nextSpawnX, 34);
			objectSpawner.spawnPattern(nextSpawnX + 1 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 10);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 10);
			nextSpawnX += 4 * tileWidth;
			canSpawn = false;
			break;
			
		case 42:
			this.addFrontBlock(nextSpawnX);
			this.addFlyerSpot(nextSpawnX + (tileWidth - bottomSprite.getWidth()) / 2);
			spawnQueue.push(nextSpawnX + tileWidth, nextSpawnX + tileWidth + 2 * tileWidth, 2);
			objectSpawner.spawnPattern(nextSpawnX, 34);
			objectSpawner.spawnPattern(nextSpawnX + 1 * tileWidth, 10);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 10);
			nextSpawnX += 3 * tileWidth;
			canSpawn = false;
			break;
						
		case 50:
		case 51:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			// Tiles 2 to 4 have no front block and form one type 2 span three tiles wide.
			spawnQueue.push(nextSpawnX + 2 * tileWidth, nextSpawnX + 2 * tileWidth + 3 * tileWidth, 2);
			objectSpawner.spawnPattern(nextSpawnX, 11);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 12);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 10);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 10);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;

		case 52:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + 1 * tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			this.addSpikeSpot(nextSpawnX + 3 * tileWidth + (tileWidth - levelSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 11);
			objectSpawner.spawnPattern(nextSpawnX + 1 * tileWidth, 12);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 13);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 15);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
				
		case 53:
		case 54:
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + 1 * tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			// Cases 53 and 54 share this layout: a spike on tile 2 of four.
			this.addSpikeSpot(nextSpawnX + 2 * tileWidth + (tileWidth - levelSprite.getWidth()) / 2);
			objectSpawner.spawnPattern(nextSpawnX, 14);
			objectSpawner.spawnPattern(nextSpawnX + 1 * tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 16);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 15);
			nextSpawnX += 4 * tileWidth;
			canSpawn = false;
			break;
			
		case 31: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			// Only tiles 0 and 4 get front blocks, so the slide blocks over tiles 1 to 3 have
			// nothing beneath and get a type 6 span.
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			spawnQueue.push(slideX, slideX + 3 * tileWidth, 6);
			objectSpawner.spawnPattern(nextSpawnX, 37);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 36);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}
			
		case 32: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			// Tiles 1 and 2 have front blocks under the slide (type 5) and tile 3 does not (type
			// 6), so the slide is split into two spans pushed in x order.
			spawnQueue.push(slideX, slideX + 2 * tileWidth, 5);
			spawnQueue.push(slideX + 2 * tileWidth, slideX + 3 * tileWidth, 6);
			objectSpawner.spawnPattern(nextSpawnX, 37);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 36);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}
			
		case 33:
		case 34: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			// Type 7 for the slide over tiles 1 to 3, then a flyer at tile 4's start without the
			// centering offset. Its type 3 span is pushed after, keeping x order.
			spawnQueue.push(slideX, slideX + 3 * tileWidth, 7);
			this.addFlyerSpot(slideX + 3 * tileWidth);
			objectSpawner.spawnPattern(nextSpawnX, 38);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 34);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}
			
		// Same blocks and spans as case 32, with different item patterns.
		case 60: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + 1 * tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			spawnQueue.push(slideX, slideX + 2 * tileWidth, 5);
			spawnQueue.push(slideX + 2 * tileWidth, slideX + 3 * tileWidth, 6);
			objectSpawner.spawnPattern(nextSpawnX, 38);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 34);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 39);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}
			
		case 61: {
			this.addFrontBlock(nextSpawnX);
			this.addFrontBlock(nextSpawnX + tileWidth);
			this.addFrontBlock(nextSpawnX + 2 * tileWidth);
			this.addFrontBlock(nextSpawnX + 3 * tileWidth);
			this.addFrontBlock(nextSpawnX + 4 * tileWidth);
			float slideX = nextSpawnX + tileWidth;
			this.addSlideBlock(slideX);
			this.addSlideBlock(slideX + tileWidth);
			this.addSlideBlock(slideX + 2 * tileWidth);
			spawnQueue.push(slideX, slideX + 3 * tileWidth, 7);
			this.addFlyerSpot(slideX + 3 * tileWidth);
			objectSpawner.spawnPattern(nextSpawnX, 37);
			objectSpawner.spawnPattern(nextSpawnX + tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 2 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 3 * tileWidth, 35);
			objectSpawner.spawnPattern(nextSpawnX + 4 * tileWidth, 34);
			nextSpawnX += 5 * tileWidth;
			canSpawn = false;
			break;
		}
		}
	}

	/**
	 * Stores a spike x in its ring and pushes a type 4 span as wide as the current spike sprite,
	 * so the span width follows the level active at layout time.
	 */
	private void addSpikeSpot(float x) {
		spikeX[spikeHead] = x;
		spikeHead = (spikeHead + 1) % spikeX.length;
		spawnQueue.push(x, x + levelSprite.getWidth(), 4);

	}

	/**
	 * Stores a flyer x and pushes a type 3 span as wide as the current flyer sprite.
	 */
	private void addFlyerSpot(float x) {
		flyerX[flyerHead] = x;
		flyerHead = (flyerHead + 1) % flyerX.length;
		spawnQueue.push(x, x + bottomSprite.getWidth(), 3);
	}

	/**
	 * Applies the saved level at once, with no fade. Setting pendingLevel too keeps draw from
	 * starting a fade. startStage must be 0..4, or the array lookups throw.
	 */
	public void applyLevel() {
		int level = game.getSaveData().startStage;
		topSprite = topSprites[level];
		bottomSprite = bottomSprites[level];
		levelSprite = baseSprites[level];
		sideSprite = sideSprites[level];
		levelIndex = level;
		pendingLevel = level;
		difficulty = game.getSaveData().difficulty;
	}

	/**
	 * Only records the request; on its next call draw compares it with levelIndex and runs the
	 * fade.
	 */
	public void setLevel(int level) {
		pendingLevel = level;
	}

	public void draw(GL10 gl) {

		// A new request restarts the 400 ms timer, even in the middle of a fade.
		if (pendingLevel != levelIndex) {
			fadeTimer = 400;
			levelIndex = pendingLevel;
		}

		// Alpha is |1 - fadeTimer/200|: at 400 it is 1, at 300 it is 0.5, at 200 it is 0, and it
		// climbs back to 1 at 0. The sprites swap once the timer drops below 200, when the old
		// ones have faded out.
		if (fadeTimer != 0) {
			fadeTimer -= game.getFrameTime();
			if (fadeTimer < 0) {
				// The clamp at 0 lets the != 0 check end the fade and keeps alpha from passing 1;
				// a timer of -50 would give 1.25.
				fadeTimer = 0;
			}
			if (fadeTimer < 200) {
				topSprite = topSprites[levelIndex];
				bottomSprite = bottomSprites[levelIndex];
				levelSprite = baseSprites[levelIndex];
				sideSprite = sideSprites[levelIndex];
			}
		}

		// Each loop turns a stored track x into a screen x by subtracting game.distance and draws
		// only slots between minus the culling width and viewWidth. Front blocks sit at y 0.
		for (int i = 0; i < frontBlockX.length; i++) {
			drawX = frontBlockX[i] - game.distance;
			if (drawX > -tileWidth && drawX < viewWidth) {
				gl.glPushMatrix();
				gl.glTranslatef(drawX, 0, 0);
				gl.glColor4f(1, 1, 1, Math.abs(1 - fadeTimer / 200f));
				topSprite.draw(gl);
				// Colour goes back to opaque after each draw, so later sprites are not tinted by
				// the fade alpha.
				gl.glColor4f(1, 1, 1, 1f);
				gl.glPopMatrix();
			}
		}
		
		for (int i = 0; i < slideBlockX.length; i++) {
			drawX = slideBlockX[i] - game.distance;
			if (drawX > -tileWidth && drawX < viewWidth) {
				gl.glPushMatrix();
				gl.glTranslatef(drawX, slideY, 0);
				gl.glColor4f(1, 1, 1, Math.abs(1 - fadeTimer / 200f));
				sideSprite.draw(gl);
				gl.glColor4f(1, 1, 1, 1f);
				gl.glPopMatrix();
			}
		}

		// Spikes skip the fade alpha, so they switch level sprites abruptly, and they cull with
		// spikeSpan.
		for (int i = 0; i < spikeX.length; i++) {
			drawX = spikeX[i] - game.distance;
			if (drawX > -spikeSpan && drawX < viewWidth) {
				gl.glPushMatrix();
				gl.glTranslatef(drawX, groundY, 0);
				levelSprite.draw(gl);
				gl.glPopMatrix();
			}
		}

		for (int i = 0; i < flyerX.length; i++) {
			drawX = flyerX[i] - game.distance;
			if (drawX > -flyerSpan && drawX < viewWidth) {
				gl.glPushMatrix();
				gl.glTranslatef(drawX, flyerY, 0);
				gl.glColor4f(1, 1, 1, Math.abs(1 - fadeTimer / 200f));
				bottomSprite.draw(gl);
				gl.glColor4f(1, 1, 1, 1f);
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Called once per frame. It steps the spike animation, then lays out at most one pattern if
	 * nextSpawnX is within spawnAhead of game.distance, so a larger lag is caught up over several
	 * frames.
	 */
	public void update() {

		// step the animated obstacle every 100 ms
		spawnTimer += game.getFrameTime();
		if (spawnTimer > 100) {
			// Subtracting instead of resetting keeps the remainder: a 250 ms frame gives one step
			// and leaves 150, so at most one step happens per call.
			spawnTimer -= 100;
			levelSprite.nextFrame();
		}

		// Near the goal, pattern 1 is used from 3 to 1.5 spawnAheads before goalDistance and plain
		// pattern 0 after that. The goal check below compares game.distance, not nextSpawnX, and
		// runs only when a spawn is due in this zone.
		if (nextSpawnX < game.distance + spawnAhead) {
			if (nextSpawnX > game.goalDistance - 3 * spawnAhead) {
				if (nextSpawnX < game.goalDistance - 1.5f * spawnAhead) {
					spawnPattern(1);
				} else {
					spawnPattern(0);
				}
				// alarmed makes the effect, sound, menu and the goal judging run only once per spawner.
				if (!alarmed && game.distance > game.goalDistance - 1.50f * spawnAhead) {
					game.spawnEffect(0.0f, 0.0f, PopupEffects.BARRIER_HIT);
					GameActivity.soundManager.queueEffect(SoundEffect.FireCrackers);
					game.achievements.onCompleted(GameConfig.effectId);
					game.saveManager.checkStateRequirements();
					alarmed = true;
				}
			} else if (game.phase == 0 && !(nextSpawnX < spawnAhead) && canSpawn) {
				// The first roll is 0..99; below values[0] / speedLevel it picks a short pattern 1
				// to 4, so for positive values a higher speedLevel makes these rarer.
				int seed = game.getRandom().nextInt(100);
				if (seed < 0 + game.getSaveData().values[0]
						/ game.speedLevel) {
					spawnPattern(game.getRandom().nextInt(4) + 1);
				} else {
					// weighted pick of a pattern group; the weights shift with elapsed time
					seed = game.getRandom().nextInt(1000);
					int detail = game.getRandom().nextInt(100);
					// factor grows linearly with elapsed time scaled by difficulty: difficulty 2
					// and elapsed 90000 give 2 * 90000 / 60000 = 3. It is taken off the weights of
					// groups 10 and 20 and added to groups 40 and 50, while group 30 keeps
					// values[3].
					float factor = (difficulty * game.getElapsedTime()) / (1000 * 60f);
					int threshold = (int)(0 + (game.getSaveData().values[1] - factor));
					// Cumulative bounds over seed 0..999, each truncated to int. With values[1] =
					// 300 and factor 3 the first bound is 297, so seed 150 picks 10 + detail % 5.
					// detail 0..99 spreads evenly for % 5, % 4 and % 2, while % 3 gives 0 one
					// extra time.
					if (seed < threshold) {
						spawnPattern(10 + (detail % 5));
					} else {
						threshold = (int)(threshold + (game.getSaveData().values[2] - factor));
						if (seed < threshold) {
							spawnPattern(20 + (detail % 3));
						} else {
							threshold = threshold + game.getSaveData().values[3];
							if (seed < threshold) {
								spawnPattern(30 + (detail % 5));
							} else {
								threshold = (int)(threshold + (game.getSaveData().values[4] + factor));
								if (seed < threshold) {
									spawnPattern(40 + (detail % 4));
								} else {
									threshold = (int)(threshold + (game.getSaveData().values[5] + factor));
									if (seed < threshold) {
										spawnPattern(50 + (detail % 5));
									} else {
										// A seed past every bound reaches group 60 only when
										// values[6] is non-zero. Otherwise nothing is laid out and
										// nextSpawnX stays where it is, so the next update rolls
										// again.
										if (game.getSaveData().values[6] != 0) {
											spawnPattern(60 + (detail % 2));
										}
									}
								}
							}
						}
					}
				}
			} else {
				// Filler branch, also used outside phase 0 or before spawnAhead. It lays pattern 1
				// once past spawnAhead in phase 0, else bare pattern 0, and either way re-enables
				// the random choice.
				if (game.phase == 0 && nextSpawnX > spawnAhead) {
					spawnPattern(1);
				} else {
					spawnPattern(0);
				}
				canSpawn = true;
			}
		}
	}

}
