/*
 * Size comes from the table's spec, scaled by ScreenScaler in the sprite's mode. Drawing goes
 * through drawQuad, which subclasses also call with their own offsets and texture ranges. Callers
 * place a sprite by translating the matrix before draw.
 */
package com.melverio.game.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.melverio.game.opengl.scale.ScaleMode;
import com.melverio.game.opengl.scale.ScreenScaler;

/**
 * One image of a texture table drawn as a quad from (0,0) to (getWidth(), getHeight()), y up.
 */
public class Sprite {

	// Shared by all sprites: drawing happens on the GL thread only, one quad at a time.
	private static final FloatBuffer vertices = newBuffer();
	private static final FloatBuffer texCoords = newBuffer();

	protected final TextureTable table;
	protected final ScaleMode mode;
	/** The image drawn. */
	protected int id;

	public Sprite(TextureTable table, int id, ScaleMode mode) {
		this.table = table;
		this.id = id;
		this.mode = mode;
	}

	public float getWidth() {
		return ScreenScaler.instance.scale(table.getSpec(id).width, mode);
	}

	public float getHeight() {
		return ScreenScaler.instance.scaleByHeight(table.getSpec(id).height, mode);
	}

	public void draw(GL10 gl) {
		TextureSpec spec = table.getSpec(id);
		drawQuad(gl, table.getTextureName(id), 0, 0, getWidth(), getHeight(), 0,
				(float) spec.width / spec.texWidth, (float) spec.height / spec.texHeight);
	}

	/**
	 * Draws texture u0..u1 and 0..v (v = 0 is the image's top row) over the rectangle from (x, y)
	 * to (x + w, y + h) of the current matrix.
	 */
	protected static void drawQuad(GL10 gl, int texture, float x, float y, float w, float h,
			float u0, float u1, float v) {
		// Bottom-left, bottom-right, top-left, top-right forms two triangles as a strip. Absolute
		// puts leave the buffer position at 0, where the GL pointer calls start reading.
		vertices.put(0, x).put(1, y).put(2, x + w).put(3, y)
				.put(4, x).put(5, y + h).put(6, x + w).put(7, y + h);
		// Bottom vertices get v and top vertices get 0, which flips the image because the bitmap's
		// first row is uploaded at t = 0. The image sits in the texture's top-left corner, so u1 =
		// width / texWidth, e.g. 300 / 512 ≈ 0.59.
		texCoords.put(0, u0).put(1, v).put(2, u1).put(3, v)
				.put(4, u0).put(5, 0).put(6, u1).put(7, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer newBuffer() {
		// Eight floats of four bytes each hold four 2D points. GL pointer calls need direct
		// buffers in native byte order.
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
