/*
 * Handles play-mode touches for one finger. The first finger's down presses a side button into
 * slot 0 and the final up releases it; other actions, including extra fingers, are ignored.
 */
package com.melverio.game.input;

import android.view.MotionEvent;

import com.melverio.irunners.GameActivity;
import com.melverio.irunners.gameplay.GameScene;

public class SingleTouchController extends BaseController {

    public SingleTouchController(GameScene engine, GameActivity activity) {
    	
        super(engine, activity);
        
    }

    @Override
    public void handleTouch(MotionEvent event) {
    	
        switch (event.getAction()) {
        	
            case MotionEvent.ACTION_DOWN: {
            	
                pressButton(event.getX(), event.getY(), 0, ButtonArea.sideButtons);
                
                break;
            }
            
            case MotionEvent.ACTION_UP: {
            	
                releaseButton(0);
                
                break;
            }
        }
    }
}
