/*
 * Turns touches into GameScene actions. dispatchTouch picks quick-play, open-menu, pause-menu or
 * play handling, and subclasses implement play handling through handleTouch. Subclasses call
 * pressButton and releaseButton with a pointer slot. buttonStates remembers which button each slot
 * pressed, so that a release undoes the matching jump or duck.
 */
package com.melverio.game.input;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.core.GameConfig;
import com.melverio.irunners.GameActivity;
import com.melverio.irunners.gameplay.GamePrefs;
import com.melverio.irunners.gameplay.GameScene;

public abstract class BaseController {

    public BaseController(GameScene engine, GameActivity activity) {
    	
        this.engine = engine;
        this.activity = activity;
        
        // Button rectangles are computed from UniformScaler's state at this moment, so they match
        // whatever scaling was configured before this controller was built.
        ButtonArea.updateBounds();
        
        context = activity;
        
        // swapControls swaps roles: when set, Left ducks and Right jumps; otherwise Left jumps and
        // Right ducks.
        swapControls = GamePrefs.isControlsSwapped(activity);
    }

    /**
     * In the jump role it first ends any jump in progress and clears Right's pressed flag before
     * jumping again.
     */
    protected void moveLeft() {
    	
    	if (swapControls) {
    		engine.duck();
    	} else {
	        engine.releaseJump();
	        
	        ButtonArea.Right.release();
	        
	        engine.jump();
    	}
    }

    protected void moveRight() {
    	
    	if (!swapControls) {
	        engine.duck();
    	} else {
    		
	        engine.releaseJump();
	        
	        ButtonArea.Left.release();
	        
	        engine.jump();
    	}
    }
    
    protected void stopLeft() {
    	
    	if (swapControls) {
    		engine.releaseDuck();
    	} else {
	        engine.releaseJump();
    	}
    }

    protected void stopRight() {
    	
    	if (!swapControls) {    		
	        engine.releaseDuck();
    	} else {
    		engine.releaseJump();
    	}
    }

    /**
     * The hit, even a null one, is stored in this pointer's slot so that releaseButton on the same
     * slot knows what to undo. pointerIndex must be 0 or 1, the size of buttonStates. Buttons with
     * no case below, such as the menu buttons, are only marked pressed.
     */
    protected void pressButton(float x, float y, int pointerIndex, ButtonArea[] buttons) {
    	
    	ButtonArea gameButton = ButtonArea.findButton(x, y, buttons);
        
    	buttonStates[pointerIndex] = gameButton;
        
        if (gameButton == null) {
            return;
        }
        
        gameButton.press();
        
        // If pause is pressed, pause the game.
        switch (gameButton) {
            case Pause: {
                engine.openMenu();
                break;
            }
            
            case Left: {
                moveLeft();
                break;
            }
            
            case Right: {
                moveRight();
                break;
            }
        }
        
        engine.updateControls();
    }
    
    /**
     * An empty slot, from a touch that missed every button or was already released, returns at
     * once. Otherwise the button is cleared, the scene refreshed, Left or Right stopped, and the
     * slot emptied.
     */
    protected void releaseButton(int pointerIndex) {
    	
        if (buttonStates[pointerIndex] == null) {
            return;
        }
        
        buttonStates[pointerIndex].release();
        
        engine.updateControls();
        
        switch (buttonStates[pointerIndex]) {
        	
            case Left: {
            	
                stopLeft();
                
                break;
            }
            
            case Right: {
            	
                stopRight();
                
                break;
            }
        }
        
        buttonStates[pointerIndex] = null;
    }
    
    public abstract void handleTouch(MotionEvent event);

    /**
     * Priority: quick-play screen, then open menu, then pause menu, then normal play.
     */
    public void dispatchTouch(MotionEvent event) {
    	
    	if (GameConfig.quickPlayActive) {

        	handleQuickPlayTouch(event);
    		
    	} else if (engine.menuOpen) {
    		
        	// While the menu is open, a finger-down anywhere calls handleResult and other actions
        	// are ignored.
        	if (event.getAction() == MotionEvent.ACTION_DOWN) {
        		
        		engine.handleResult();
        		
        	}
    		
        } else if (engine.isPaused()) {

        	handleMenuTouch(event);
        	
        } else {
        	
        	handleTouch(event);
        	
        }
    }
    
    protected void handleMenuTouch(MotionEvent event) {
    	
        float x = event.getX();
        float y = event.getY();
        
    	switch (event.getAction()) {
    	
    		case MotionEvent.ACTION_DOWN: {
    			
    			pressButton(x, y, 0, ButtonArea.menuButtons);
    			
    			break;
    		}
    		
    		// The action comes from where the finger lifts, not where it went down: pressing Retry
    		// and lifting on Resume closes the menu.
    		case MotionEvent.ACTION_UP: {
    			
    			releaseButton(0);
    			
    			ButtonArea menuButton = ButtonArea.findButton(x, y, ButtonArea.menuButtons);

    			if (menuButton == ButtonArea.Menu) {
    				activity.finish();
    			} else if (menuButton == ButtonArea.Resume) {
    				engine.closeMenu();
    			} else if (menuButton == ButtonArea.Retry) {
    				activity.restartGame();
    			}
    			
    			break;
    		}
    	}
    }
    
    protected void handleQuickPlayTouch(MotionEvent event) {
    	
    	float x = event.getX();
    	float y = event.getY();
    	
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		
    		int index = ButtonArea.indexOfButton(x, y, ButtonArea.quickPlayButtons);
    		
    		// index is the 0-based position in quickPlayButtons. If getQuickPro returns 3, only
    		// QuickPlay1 to QuickPlay3 (indices 0 to 2) are accepted, and touches on the others or
    		// on empty space are ignored.
    		if (index < 0 || index >= GamePrefs.getQuickPro(context)) {
    			return;
    		}
    		
    		GameConfig.quickPlayActive = false;
    		
    		engine.setPendingState(index);
    	}
    }
    
    protected GameScene engine;
    protected GameActivity activity;
    
    protected ButtonArea buttonStates[] = new ButtonArea[2];
    
    protected Context context; 
    
    protected boolean swapControls;
}
