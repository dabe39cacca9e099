/*
 * Gives every SoundManager2 call an empty body, so callers can queue effects and switch tracks
 * without checking whether music is on.
 */
package com.melverio.game.sound;

/**
 * Used while music is off: plays nothing.
 */
public class SilentSoundManager implements SoundManager2 {

	@Override
	public void queueEffect(SoundEffect effect) {
	}

	@Override
	public void startMusic() {
	}

	@Override
	public void pauseMusic() {
	}

	@Override
	public void selectMusic(int index) {
	}

	@Override
	public void restartMusic() {
	}

	@Override
	public void startTitleMusic() {
	}

	@Override
	public void pauseTitleMusic() {
	}

	@Override
	public void restartTitleMusic() {
	}
}
