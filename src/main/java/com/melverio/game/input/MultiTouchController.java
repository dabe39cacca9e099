/*
 * Handles play-mode touches for two fingers. Pointer 0 and pointer 1 map to slots 0 and 1 of
 * buttonStates and are hit-tested against the side buttons.
 */
package com.melverio.game.input;

import android.view.MotionEvent;

import com.melverio.irunners.GameActivity;
import com.melverio.irunners.gameplay.GameScene;

public class MultiTouchController extends BaseController {

    public MultiTouchController(GameScene engine, GameActivity activity) {
    	
        super(engine, activity);
    }

    @Override
    public void handleTouch(MotionEvent event) {
        // getAction is not masked, so the pointer index stays in the value. ACTION_POINTER_DOWN
        // matches only pointer 0 and the _2_ constants match pointer 1; later pointers match no
        // case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                pressButton(event.getX(0), event.getY(0), 0, ButtonArea.sideButtons);
                break;

            case MotionEvent.ACTION_POINTER_2_DOWN:
                pressButton(event.getX(1), event.getY(1), 1, ButtonArea.sideButtons);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                releaseButton(0);
                break;

            case MotionEvent.ACTION_POINTER_2_UP:
                releaseButton(1);
                break;

            case MotionEvent.ACTION_UP:
                releaseButton(0);
                releaseButton(1);
                break;
        }
    }
}
