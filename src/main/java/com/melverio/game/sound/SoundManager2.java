/*
 * Player switches tracks by calling pauseMusic, selectMusic, restartMusic and then startMusic,
 * with index 0 normal and 1 fast.
 */
package com.melverio.game.sound;

/**
 * What the screens ask of sound: effects, the game music (normal or fast track) and the title
 * music.
 */
public interface SoundManager2 {

	void queueEffect(SoundEffect effect);

	void startMusic();

	void pauseMusic();

	void selectMusic(int index);

	void restartMusic();

	void startTitleMusic();

	void pauseTitleMusic();

	void restartTitleMusic();
}
