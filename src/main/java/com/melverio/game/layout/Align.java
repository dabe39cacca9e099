/*
 * Only CENTER moves a frame in AnimatedSprite; Left and Bottom keep it at 0.
 */
package com.melverio.game.layout;

/**
 * Where a frame sits in the box of an animation's largest frame.
 */
public enum Align {
	Left, CENTER, Bottom
}
