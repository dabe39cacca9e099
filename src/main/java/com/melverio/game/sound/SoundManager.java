/*
 * Plays sound effects and background music through one process-wide instance. The constructor
 * loads every SoundEffect into a SoundPool and prepares three looping MediaPlayers from asset
 * files. getInstance builds the instance once and starts it as a thread whose run loop plays
 * effects taken from a queue, so callers only enqueue. Music calls act on currentMusic, which
 * selectMusic chooses, or on the separate title player.
 */
package com.melverio.game.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

public class SoundManager extends Thread implements SoundManager2 {
	
	/**
	 * Holds at most 8 pending effects; when it is full, offer in queueEffect drops the effect
	 * instead of blocking.
	 */
	private ArrayBlockingQueue<SoundEffect> pendingEffects = new ArrayBlockingQueue<SoundEffect>(8, false);
	
    /**
     * Plays at most 8 streams at once on the music stream, with srcQuality 0.
     */
    protected SoundPool soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
    
    private MediaPlayer titleMusic;
    
    private MediaPlayer bgMusic;
    
    private MediaPlayer fastMusic;
    
    private MediaPlayer currentMusic;
    
    private float volume;
    
    private static SoundManager instance;
    
    private SoundManager(Context ctx) {
    	
    	SoundEffect effects[] = SoundEffect.values();
    	
        for (SoundEffect effect : effects) {
            int resId = effect.getResourceId();
            effect.setSoundId(soundPool.load(ctx, resId, 1));
        }
    	
		volume = 1;

		ctx = ctx.getApplicationContext();
		
        try {
            
        	AssetManager assetManager = ctx.getAssets();
        	
        	// Prepare background music for normal speed.
        	
        	AssetFileDescriptor fd1 = assetManager.openFd("backgroundmusic.ogg");
            bgMusic = new MediaPlayer();
            // openFd returns a slice of the packed asset file, so the start offset and length must
            // be passed along with the descriptor.
            bgMusic.setDataSource(fd1.getFileDescriptor(), fd1.getStartOffset(), fd1.getLength());
            fd1.close();
            bgMusic.setLooping(true);
            bgMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
            bgMusic.prepare();
            
            // The normal-speed track is the current one until selectMusic changes it.
            currentMusic = bgMusic;
            
            // Prepare background music for faster speed.
            
            fd1 = assetManager.openFd("backgroundmusic_fast.ogg");
            fastMusic = new MediaPlayer();
            fastMusic.setDataSource(fd1.getFileDescriptor(), fd1.getStartOffset(), fd1.getLength());
            fd1.close();
            fastMusic.setLooping(true);
            fastMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
            fastMusic.prepare();
            
            // Prepare background music for title.
            
            fd1 = assetManager.openFd("title_bg.ogg");
            titleMusic = new MediaPlayer();
            titleMusic.setDataSource(fd1.getFileDescriptor(), fd1.getStartOffset(), fd1.getLength());
            fd1.close();
            titleMusic.setLooping(true);
            titleMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
            titleMusic.prepare();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    public static SoundManager getInstance(Context ctx) {
		
    	// The ctx of the first call builds the instance and starts the effect thread; later calls
    	// ignore their ctx.
    	if (instance == null) {
    		
    		synchronized (SoundManager.class) {
    			if (instance == null) {
    				instance = new SoundManager(ctx);
    				instance.start();
    			}
    		}
    	}
    	
		return instance;
	}
    
    private void playEffect(SoundEffect effect) {
    	
        // Same volume on both channels, priority 1, loop 0 so the effect plays once, and rate 1.0.
        // volume stays 1, since only the constructor sets it.
        soundPool.play(effect.getSoundId(), volume, volume, 1, 0, 1F);
    }
    
    @Override
    public void startMusic() {
    	
    	try {
			currentMusic.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void selectMusic(int index) {
    	
    	// Only 0 (normal) and 1 (fast) switch tracks, and other indices keep the current one.
    	// Nothing is paused here, so the old track must be paused before switching or it keeps
    	// playing.
    	switch (index) {
    	
    		case 0: {
    			currentMusic = bgMusic;    			
    			break;
    		}
    		
    		case 1: {
    			currentMusic = fastMusic;     			
    			break;
    		}
    	}
    }
    
    @Override
    public void queueEffect(SoundEffect effect) {
    	
    	pendingEffects.offer(effect);
    }
    
    @Override
    public void pauseMusic() {
    	
    	currentMusic.pause();
    }
    
    @Override
    public void startTitleMusic() {
    	
    	try {
			titleMusic.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void pauseTitleMusic() {
    	
    	titleMusic.pause();
    }
    
    @Override
    public void restartMusic() {
    	
    	try {
			// Rewinds to the start without starting or stopping playback.
			currentMusic.seekTo(0);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void restartTitleMusic() {
    	
    	titleMusic.seekTo(0);
    }
    
	@Override
	public void run() {
		
		try {
			while (true) {
				// take blocks until an effect is queued, so the thread waits instead of spinning;
				// the loop ends only when the thread is interrupted.
				playEffect(pendingEffects.take());
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
