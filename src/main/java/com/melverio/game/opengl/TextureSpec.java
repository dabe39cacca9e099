/*
 * Holds immutable values that TextureTable reads when uploading and sprites read when sizing and
 * mapping texture coordinates. The public constructors fill in defaults of one cell and smooth
 * filtering.
 */
package com.melverio.game.opengl;

/**
 * One image of a texture table: the file, its size in the file and the size of the texture it is
 * uploaded into.
 */
public class TextureSpec {

	/** -1 leaves the image unloaded; any other flag loads it. */
	public final int flag;
	public final String file;
	public final int width;
	public final int height;
	/**
	 * TextureTable draws the file scaled to width x height into the top-left of a texWidth x
	 * texHeight bitmap, and sprites map u up to width / texWidth. So texWidth must be at least
	 * width, and texHeight at least height.
	 */
	public final int texWidth;
	public final int texHeight;
	/** Number of equal cells side by side in the image (1 for a plain image). */
	public final int cells;
	/** GL_LINEAR filtering when true, GL_NEAREST when false. */
	public final boolean smooth;

	public TextureSpec(int flag, String file, int width, int height, int texWidth, int texHeight) {
		// A plain image: one cell, linear filtering.
		this(flag, file, width, height, texWidth, texHeight, 1, true);
	}

	public TextureSpec(int flag, String file, int width, int height, int texWidth, int texHeight,
			int cells) {
		this(flag, file, width, height, texWidth, texHeight, cells, true);
	}

	public TextureSpec(int flag, String file, int width, int height, int texWidth, int texHeight,
			boolean smooth) {
		this(flag, file, width, height, texWidth, texHeight, 1, smooth);
	}

	private TextureSpec(int flag, String file, int width, int height, int texWidth, int texHeight,
			int cells, boolean smooth) {
		this.flag = flag;
		this.file = file;
		this.width = width;
		this.height = height;
		this.texWidth = texWidth;
		this.texHeight = texHeight;
		this.cells = cells;
		this.smooth = smooth;
	}

	/** False for images flagged -1. */
	public boolean isLoadable() {
		return flag != -1;
	}
}
