/*
 * Converts sizes drawn for a design resolution into screen sizes through one shared instance.
 * setDesignSize stores that resolution, swapping the sides when not landscape, and then
 * updateScale divides the current ScreenSize by it per axis and keeps the smaller ratio as a
 * uniform fit factor. scale and scaleByHeight multiply their argument by one of these factors,
 * which stay 0 until a design size is set.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.core.GameConfig;
import com.melverio.game.layout.ScreenSize;

public class ScreenScaler {

	/**
	 * Only this instance exists because the constructor is private, so design size and factors are
	 * shared by every caller.
	 */
	public static ScreenScaler instance = new ScreenScaler();

	// the design size
	private float designWidth;
	private float designHeight;

	private float widthScale;
	private float heightScale;
	private float fitScale;
	private boolean sizeSet;

	private ScreenScaler() {
	}

	// FitScreen stretches by width unless a uniform scale is forced
	public float scale(float arg, ScaleMode scaleMode) {
		// The per-axis ratio is used only in FitScreen mode with GameConfig.uniformScale off; any
		// other mode, or the flag on, gets the fit factor.
		return !GameConfig.uniformScale && scaleMode == ScaleMode.FitScreen
				? widthScale * arg
				: fitScale * arg;
	}

	public void updateScale() {
		// Without a design size both dimensions are 0, so the guard keeps the float divisions from
		// yielding infinite or NaN factors.
		if (sizeSet) {
			widthScale = ScreenSize.current.getWidth() / designWidth;
			heightScale = ScreenSize.current.getHeight() / designHeight;
			// Example: design 800x480 on a 1280x720 screen gives width 1.6, height 1.5, fit 1.5.
			fitScale = Math.min(widthScale, heightScale);
		}
	}

	// set and update the design size
	public void setDesignSize(float width, float height, boolean landscape) {
		if (landscape) {
			designWidth = width;
			designHeight = height;
		} else {
			designWidth = height;
			designHeight = width;
		}

		sizeSet = true;
		updateScale();
	}

	public float scaleByHeight(float arg, ScaleMode scaleMode) {
		return !GameConfig.uniformScale && scaleMode == ScaleMode.FitScreen
				? heightScale * arg
				: fitScale * arg;
	}
}
