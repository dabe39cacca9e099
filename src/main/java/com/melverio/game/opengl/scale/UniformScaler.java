/*
 * Single shared scaler that maps design-resolution lengths to the screen. setDesignSize records
 * the design size as given, with no orientation swap, and updateScale derives width, height and
 * fit ratios from ScreenSize.current. scale uses the smaller ratio and scaleByWidth the width
 * ratio, and both return 0 before any design size is set.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.layout.ScreenSize;

public class UniformScaler {

	public static UniformScaler instance = new UniformScaler();

	// the design size
	private float designWidth;
	private float designHeight;

	private float widthScale;
	private float fitScale;
	private float heightScale;
	private boolean sizeSet;

	private UniformScaler() {
	}

	// scale, both direction
	public float scale(float arg) {
		return fitScale * arg;
	}
	
	public float scaleByWidth(float arg) {
		return widthScale * arg;
	}

	public void updateScale() {
		// Unlike ScreenScaler, no flag or mode picks the ratio; callers choose scale or
		// scaleByWidth themselves.
		if (sizeSet) {
			widthScale = ScreenSize.current.getWidth() / designWidth;
			heightScale = ScreenSize.current.getHeight() / designHeight;
			fitScale = Math.min(widthScale, heightScale);
		}
	}

	// set and update the design size
	public void setDesignSize(float width, float height) {
		this.designWidth = width;
		this.designHeight = height;

		sizeSet = true;
		updateScale();
	}
}
