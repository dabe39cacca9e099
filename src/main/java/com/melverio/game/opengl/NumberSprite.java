/*
 * Uses one texture for every digit and picks each digit by its u range. It draws one quad per
 * digit, each shifted right by one cell width.
 */
package com.melverio.game.opengl;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.scale.ScaleMode;

/**
 * Draws a row of digits from an image that is a strip of equal cells, digits 0..9 left to right.
 */
public class NumberSprite extends Sprite {

	private final int cells;
	private int[] digits = new int[0];
	private int count;

	public NumberSprite(TextureTable table, int id, int cells) {
		super(table, id, ScaleMode.KeepRatio);
		this.cells = cells;
	}

	/** Stores the first count entries of digits. */
	public void setDigits(int[] digits, int count) {
		// The buffer only grows, so repeated calls with the same or fewer digits allocate nothing.
		if (this.digits.length < count) {
			this.digits = new int[count];
		}
		System.arraycopy(digits, 0, this.digits, 0, count);
		this.count = count;
	}

	/** Draws the digits left to right from x = 0, one cell each. */
	@Override
	public void draw(GL10 gl) {
		TextureSpec spec = table.getSpec(id);
		int texture = table.getTextureName(id);
		float cellWidth = getWidth() / cells;
		float height = getHeight();
		// Each cell spans width / texWidth / cells in u. With a 200-wide image in a 256 texture
		// and 10 cells, a cell is 0.078, so digit 3 samples u from 0.234 to 0.313.
		float cellU = (float) spec.width / spec.texWidth / cells;
		float v = (float) spec.height / spec.texHeight;
		for (int i = 0; i < count; i++) {
			drawQuad(gl, texture, i * cellWidth, 0, cellWidth, height, digits[i] * cellU,
					(digits[i] + 1) * cellU, v);
		}
	}
}
