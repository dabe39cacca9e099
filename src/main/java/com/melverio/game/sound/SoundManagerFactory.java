/*
 * Returns the shared SoundManager when music is enabled in preferences, and a new
 * SilentSoundManager otherwise.
 */
package com.melverio.game.sound;

import android.content.Context;

import com.melverio.irunners.gameplay.GamePrefs;

public class SoundManagerFactory {
	
	public static SoundManager2 create(Context ctx) {
		
		return GamePrefs.isMusic(ctx) ? SoundManager.getInstance(ctx) : new SilentSoundManager();
	}
}
