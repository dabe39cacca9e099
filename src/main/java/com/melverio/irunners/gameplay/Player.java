/*
 * Each frame, update derives the runner's box in track x from game.distance, discards spans it has
 * passed and reads the span under it. It then applies gravity, resolves ground or platform and
 * tests for hits. A hit starts HURT_TIME of immunity and either breaks the shield or calls
 * game.takeHit. Collecting all four slotUnlocked gifts powers the runner up, switching sprites and
 * music. draw chooses a frame from the same state and draws at screenX and y.
 */
package com.melverio.irunners.gameplay;

import android.graphics.RectF;

import com.melverio.game.layout.Align;
import com.melverio.game.opengl.AnimatedSprite;
import com.melverio.game.opengl.Sprite;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.UniformScaler;
import com.melverio.game.sound.SoundEffect;
import com.melverio.irunners.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * The runner. It keeps its place on screen while the track scrolls under it, runs on the ground
 * tiles, jumps twice in the air (higher while jump is held), slides while duck is held, and reads
 * the SpawnQueue spans as it passes them: 2 gap, 3 flyer, 4 spike, 5 to 7 slide blocks (6 over a
 * gap, with ground again past the blocks). A fall or a touched obstacle is a hit, taken by the
 * shield while there is one. Its box is in track coordinates, y up.
 */
public class Player {

	/**
	 * Start indexes into the frame arrays: run 0..3, jump 4 rising and 5 falling, slide 6..7, die
	 * 8, drop 9..10, knock 11..12.
	 */
	private static final int RUN = 0, JUMP = 4, SLIDE = 6, DIE = 8, DROP = 9, KNOCK = 11;
	/**
	 * Both body arrays have 13 entries, so the same index picks the matching frame in the normal
	 * or powered set.
	 */
	private static final int[] normalFrames = { 79, 80, 81, 82, 44, 45, 107, 108, 21, 22, 23, 51, 52 };
	private static final int[] powerFrames = { 95, 96, 97, 98, 89, 90, 99, 100, 83, 84, 85, 91, 92 };
	private static final int[] shieldFrames = { 102, 103, 104, 105 };

	/** Milliseconds after a hit in which the runner takes no other hit and crosses gaps. */
	private static final long HURT_TIME = 1500;

	/**
	 * left and right cover 30% to 70% of the body width; bottom is y and top lies above it, since
	 * y is up.
	 */
	public RectF bounds = new RectF();
	public boolean shielded;

	private GameScene game;
	private SpawnQueue spans;
	private AnimatedSprite body;
	private AnimatedSprite powerBody;
	private AnimatedSprite shield;

	private float screenX;
	private float y;
	private float speedY;
	private int jumps;
	private boolean onGround;
	private boolean jumpHeld;
	private boolean duckHeld;
	private boolean dead;
	private boolean spanPassed;
	private long hurtTimer;
	private int hurtFrames;
	private long animTime;

	private float groundY;
	private float spikeTop;
	private float flyerY;
	private float slideY;
	private float platformY;
	private float gravity;
	private float jumpSpeed;

	public Player(GameScene game, ImageTable textures, SpawnQueue spans) {
		this.game = game;
		this.spans = spans;
		body = new AnimatedSprite(textures, normalFrames, ScaleMode.KeepRatio, Align.CENTER, Align.Bottom);
		powerBody = new AnimatedSprite(textures, powerFrames, ScaleMode.KeepRatio, Align.CENTER, Align.Bottom);
		shield = new AnimatedSprite(textures, shieldFrames, ScaleMode.KeepRatio, Align.CENTER, Align.Bottom);

		// The same track heights ObstacleSpawner draws at.
		UniformScaler scaler = UniformScaler.instance;
		// Heights are fixed here from sprite sizes and scaled design units, so they follow the
		// texture table chosen for the screen.
		groundY = 0.98f * new Sprite(textures, 56, ScaleMode.KeepRatio).getHeight();
		spikeTop = groundY + new Sprite(textures, 132, ScaleMode.KeepRatio).getHeight();
		flyerY = scaler.scale(125);
		slideY = scaler.scale(120);
		platformY = slideY + new Sprite(textures, 140, ScaleMode.KeepRatio).getHeight();
		// At scale 1, a tap jump peaks after 560 / 2000 = 0.28 s at 78.4 units high. Holding the
		// jump lowers gravity to 1200, which raises the peak to 560² / 2400 ≈ 130.7 units.
		gravity = scaler.scale(2000);
		jumpSpeed = scaler.scale(560);
		reset();
	}

	/** Puts the runner x from the camera: -100 keeps it 100 right of the screen's left edge. */
	public void moveTo(float x) {
		screenX = -x;
	}

	public void reset() {
		y = groundY;
		speedY = 0;
		jumps = 0;
		onGround = true;
		jumpHeld = false;
		duckHeld = false;
		hurtTimer = 0;
	}

	public void jump() {
		// Allows two jumps before landing; landing resets jumps to 0.
		if (dead || jumps >= 2) {
			return;
		}
		jumps++;
		speedY = jumpSpeed;
		jumpHeld = true;
		onGround = false;
		GameActivity.soundManager.queueEffect(jumps == 1 ? SoundEffect.Jump1 : SoundEffect.Jump2);
	}

	public void releaseJump() {
		jumpHeld = false;
	}

	/** Slides on the ground; in the air it drops fast. */
	public void duck() {
		duckHeld = true;
		if (onGround) {
			GameActivity.soundManager.queueEffect(SoundEffect.Slide);
		} else {
			// Falls at the full jump speed straight away; landing then sets the speed to 0.
			speedY = -jumpSpeed;
			GameActivity.soundManager.queueEffect(SoundEffect.PressDown);
		}
	}

	public void releaseDuck() {
		duckHeld = false;
	}

	public void update() {
		long frameTime = game.getFrameTime();
		animTime += frameTime;
		// Keeps counting below zero; every test compares against 0.
		hurtTimer -= frameTime;
		// phase 8: the energy ran out, which ends the run
		if (game.phase == 8) {
			dead = true;
			game.phase = 1;
		}
		if (dead) {
			return;
		}
		// the countdown is over: the stage is in play
		if (game.phase == 1 && game.getElapsedTime() >= 4000) {
			game.phase = 0;
		}
		// powerDown clears all four slots, so powering up again needs every gift collected again.
		if (!game.poweredUp && game.slotUnlocked[0] && game.slotUnlocked[1] && game.slotUnlocked[2]
				&& game.slotUnlocked[3]) {
			powerUp();
		}

		float width = body.getWidth();
		// The runner's track x is game.distance + screenX, which is distance - x for moveTo(x).
		bounds.left = game.distance + screenX + width * 0.3f;
		bounds.right = game.distance + screenX + width * 0.7f;
		// A span is dropped once the runner is past it. After the first drop the reader waits on
		// the emptied slot, and popping it moves on to the next span pushed.
		while (spans.currentType() != 0 ? spans.currentTo() < bounds.left : spanPassed) {
			int type = spans.currentType();
			spans.pop();
			spanPassed = true;
			if (type == 0 && spans.currentType() == 0) {
				break;
			}
		}
		// A span counts only once its start is left of the runner's right edge; before that, type
		// 0 means plain ground.
		int type = spans.currentFrom() < bounds.right ? spans.currentType() : 0;
		float centerX = (bounds.left + bounds.right) / 2;
		// On block spans (5 to 7), a runner at or above platformY stands on the platform instead
		// of the ground.
		boolean abovePlatform = type >= 5 && y >= platformY;
		// The ground is missing only while the box center is strictly inside a gap span. For
		// example, a gap from 300 to 400 drops a runner centered at 350, but not one centered at
		// 300.
		boolean noGround = (type == 2 || type == 6) && !abovePlatform && hurtTimer <= 0
				&& centerX > spans.currentFrom() && centerX < spans.currentTo();

		// gravity is weaker while a jump is held on the way up
		float dt = frameTime / 1000f;
		// dt is in seconds; with a 16 ms frame at scale 1 and jump held, speed falls by 1200 ×
		// 0.016 = 19.2.
		speedY -= (jumpHeld && speedY > 0 ? gravity * 0.6f : gravity) * dt;
		y += speedY * dt;
		float floor = abovePlatform ? platformY : groundY;
		// Landing snaps y to the floor and clears the speed and jump count; without ground the
		// runner keeps falling.
		onGround = !noGround && y <= floor;
		if (onGround) {
			y = floor;
			speedY = 0;
			jumps = 0;
		}

		bounds.bottom = y;
		// Sliding on the ground lowers the top to 40% of the body height, which is what lets
		// flyers and blocks pass over.
		bounds.top = y + body.getHeight() * (duckHeld && onGround ? 0.4f : 0.9f);
		if (hurtTimer <= 0) {
			// A fall counts once the runner is 30% of a body height below the ground, and
			// hit(DROP) puts it back on the ground.
			if (noGround && y < groundY - body.getHeight() * 0.3f) {
				hit(DROP);
			} else if (type == 3 && bounds.top > flyerY || type == 4 && bounds.bottom < spikeTop
					|| type >= 5 && bounds.top > slideY && bounds.bottom < platformY) {
				hit(KNOCK);
			}
		}
	}

	private void hit(int frames) {
		hurtTimer = HURT_TIME;
		hurtFrames = frames;
		// Puts a fallen runner back on the ground so the next frames do not test the same drop.
		if (frames == DROP) {
			y = groundY;
			speedY = 0;
		}
		GameActivity.soundManager.queueEffect(SoundEffect.Die);
		if (shielded) {
			powerDown();
		} else {
			game.takeHit();
		}
	}

	/** All four gifts collected: shield, doubled scores and the fast track. */
	private void powerUp() {
		game.poweredUp = true;
		shielded = true;
		game.saveManager.recordEvent(18);
		game.achievements.recordEvent(EventType.Translation);
		GameActivity.soundManager.queueEffect(SoundEffect.TransformDress);
		playTrack(1);
	}

	/** A hit breaks the shield and ends the power-up; the gifts are to be collected again. */
	private void powerDown() {
		shielded = false;
		game.poweredUp = false;
		for (int i = 0; i < game.slotUnlocked.length; i++) {
			game.slotUnlocked[i] = false;
		}
		playTrack(0);
	}

	private void playTrack(int track) {
		GameActivity.soundManager.pauseMusic();
		GameActivity.soundManager.selectMusic(track);
		GameActivity.soundManager.restartMusic();
		GameActivity.soundManager.startMusic();
	}

	private int frame() {
		if (dead) {
			return DIE;
		}
		if (hurtTimer > 0) {
			// The two hurt frames alternate every 150 ms, e.g. animTime 320 gives 320 / 150 % 2 =
			// 0, the first frame.
			return hurtFrames + (int) (animTime / 150 % 2);
		}
		if (!onGround) {
			return speedY > 0 ? JUMP : JUMP + 1;
		}
		if (duckHeld) {
			return SLIDE + (int) (animTime / 150 % 2);
		}
		// With speed 0 it stands on frame 0; otherwise four frames of 100 ms cycle, e.g. animTime
		// 350 gives frame 3.
		return game.currentSpeed == 0 ? RUN : RUN + (int) (animTime / 100 % 4);
	}

	public void draw(GL10 gl) {
		AnimatedSprite sprite = game.poweredUp ? powerBody : body;
		sprite.setFrame(frame());
		gl.glPushMatrix();
		gl.glTranslatef(screenX, y, 0);
		sprite.draw(gl);
		if (shielded) {
			// setFrame wraps the index, so the shield cycles its four frames every 400 ms.
			shield.setFrame((int) (animTime / 100));
			// Centers the shield on the body, whatever their two sizes are.
			gl.glTranslatef((sprite.getWidth() - shield.getWidth()) / 2, (sprite.getHeight() - shield.getHeight()) / 2, 0);
			shield.draw(gl);
		}
		gl.glPopMatrix();
	}
}
