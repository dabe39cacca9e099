/*
 * Subclasses supply the spec arrays through setSpecs, which also sets ScreenScaler's design size;
 * ids are indexes into the chosen array. GL2DView calls reload on each new surface and load on
 * every frame, so textures arrive over the first few frames. isLoaded reports when that pass is
 * done, and until then getTextureName returns 0 for ids not yet reached.
 */
package com.melverio.game.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLUtils;

import com.melverio.game.core.DeviceSupport;
import com.melverio.game.layout.ScreenSize;
import com.melverio.game.opengl.scale.ScreenScaler;

/**
 * The images of the game, one table chosen by screen size, uploaded to GL a few per frame.
 */
public class TextureTable {

	/** Textures uploaded per load() call. */
	private static final int PER_FRAME = 8;

	private TextureSpec[] specs = new TextureSpec[0];
	private int[] names = new int[0];
	/** Index of the next spec to upload. */
	private int next;

	/**
	 * Picks the table for the current screen and sets the sprites' design size to match: normal
	 * (480x320) up to 480 wide, else high (720x480), or large (1080x720) when given and the screen
	 * is wider than 1024.
	 */
	protected void setSpecs(TextureSpec[] normal, TextureSpec[] high, TextureSpec[] large) {
		int width = ScreenSize.current.getWidth();
		// For example, width 1280 with a large table uses 1080x720, and width 800 uses 720x480.
		// Width 480 itself still counts as normal.
		if (large != null && width > 1024) {
			use(large, 1080, 720);
		} else if (width > 480) {
			use(high, 720, 480);
		} else {
			use(normal, 480, 320);
		}
	}

	private void use(TextureSpec[] table, float designWidth, float designHeight) {
		specs = table;
		// A new table restarts uploading from its first spec.
		names = new int[table.length];
		next = 0;
		ScreenScaler.instance.setDesignSize(designWidth, designHeight, true);
	}

	public TextureSpec getSpec(int id) {
		return specs[id];
	}

	/** The GL texture name of an image, 0 until it is uploaded. */
	int getTextureName(int id) {
		return names[id];
	}

	/** True once every loadable texture has been uploaded. */
	public boolean isLoaded() {
		return next >= specs.length;
	}

	/** Called once per frame: uploads the next few textures, nothing once all are done. */
	public void load(GL10 gl) {
		int uploaded = 0;
		// Specs flagged -1 are skipped without counting toward PER_FRAME and keep name 0. For
		// example, 20 loadable specs upload as 8, 8 and 4 over three frames.
		while (next < specs.length && uploaded < PER_FRAME) {
			if (specs[next].isLoadable()) {
				names[next] = upload(gl, specs[next]);
				uploaded++;
			}
			next++;
		}
	}

	/** The GL surface was recreated: load() uploads every texture again. */
	public void reload() {
		// Keeps the chosen table; only the names and the upload position start over.
		Arrays.fill(names, 0);
		next = 0;
	}

	private static int upload(GL10 gl, TextureSpec spec) {
		Bitmap image;
		try {
			InputStream in = DeviceSupport.getAssets().open(spec.file);
			try {
				image = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or undecodable file stops the frame with an unchecked exception instead of
			// leaving name 0.
			throw new RuntimeException("Cannot open texture asset " + spec.file, e);
		}
		if (image == null) {
			throw new RuntimeException("Cannot decode texture asset " + spec.file);
		}

		Bitmap bitmap = Bitmap.createBitmap(spec.texWidth, spec.texHeight, Bitmap.Config.ARGB_8888);
		// Scales the decoded image into the width x height corner of the texture-sized bitmap with
		// filtering, so the file's own pixel size may differ from width and height.
		new Canvas(bitmap).drawBitmap(image, null, new Rect(0, 0, spec.width, spec.height),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		image.recycle();

		int[] name = new int[1];
		gl.glGenTextures(1, name, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name[0]);
		float filter = spec.smooth ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		// Clamping stops filtering at the image edge from sampling the opposite side of the
		// texture.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// Uploads the bitmap at level 0 to the texture bound above; the bitmap is then recycled.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return name[0];
	}
}
