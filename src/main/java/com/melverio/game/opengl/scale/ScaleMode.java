/*
 * Chosen per sprite and passed to ScreenScaler when sizes are scaled.
 */
package com.melverio.game.opengl.scale;

/**
 * FitScreen stretches each axis to the screen; KeepRatio scales both by the smaller ratio.
 */
public enum ScaleMode {
	FitScreen, KeepRatio
}
