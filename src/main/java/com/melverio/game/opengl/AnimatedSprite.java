/*
 * Extends Sprite by switching its id among a fixed list of frames. The box is computed once in the
 * constructor from the table's specs, so every frame is offset against the same size.
 */
package com.melverio.game.opengl;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.layout.Align;
import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.ScreenScaler;

/**
 * A sprite showing one of several images, each aligned inside the box of the largest one.
 */
public class AnimatedSprite extends Sprite {

	private final int[] frames;
	private final Align horizontal;
	private final Align vertical;
	private int current;
	// the box of the largest frame, in design units
	private int boxWidth;
	private int boxHeight;

	public AnimatedSprite(TextureTable table, int[] frames, ScaleMode mode, Align horizontal,
			Align vertical) {
		super(table, frames[0], mode);
		this.frames = frames;
		this.horizontal = horizontal;
		this.vertical = vertical;
		for (int frame : frames) {
			boxWidth = Math.max(boxWidth, table.getSpec(frame).width);
			boxHeight = Math.max(boxHeight, table.getSpec(frame).height);
		}
	}

	/** Shows frames[index], the index taken modulo the frame count. */
	public void setFrame(int index) {
		// Adding the length before the second modulo keeps negative indexes in range: -1 with 4
		// frames gives (-1 % 4 + 4) % 4 = 3.
		current = (index % frames.length + frames.length) % frames.length;
		id = frames[current];
	}

	public void nextFrame() {
		setFrame(current + 1);
	}

	@Override
	public void draw(GL10 gl) {
		TextureSpec spec = table.getSpec(id);
		float w = getWidth();
		float h = getHeight();
		// Only CENTER shifts the frame, by half of the box minus the frame. At scale 1, a 40-wide
		// frame in a 60-wide box moves 10 right. Left and Bottom leave the offset at 0, so frames
		// share the left or bottom edge.
		float x = horizontal == Align.CENTER
				? (ScreenScaler.instance.scale(boxWidth, mode) - w) / 2 : 0;
		float y = vertical == Align.CENTER
				? (ScreenScaler.instance.scaleByHeight(boxHeight, mode) - h) / 2 : 0;
		drawQuad(gl, table.getTextureName(id), x, y, w, h, 0, (float) spec.width / spec.texWidth,
				(float) spec.height / spec.texHeight);
	}
}
