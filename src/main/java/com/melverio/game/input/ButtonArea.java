/*
 * Defines touch rectangles for the play, pause-menu and quick-play controls in a 480 by 320 design
 * space. It converts them to screen space with UniformScaler and tracks a pressed flag for each
 * button. Callers pass one of the three group arrays to findButton or indexOfButton, so only that
 * group is hit-tested.
 */
package com.melverio.game.input;

import android.graphics.RectF;

import com.melverio.game.opengl.scale.UniformScaler;

public enum ButtonArea {
	
    Pause(380, 480, 0, 100),
    Left(0, 235, 105, 320),
    Right(245, 480, 105, 320),
    
    Menu(89, 178, 230, 268), 
    Retry(185, 274, 230, 268), 
    Resume(282, 371, 230, 268),
    
    // Quick Play buttons
    QuickPlay1(50, 90, 154, 193),
    QuickPlay2(130, 170, 154, 193),
    QuickPlay3(130, 170, 224, 263),
    QuickPlay4(215, 255, 224, 263),
    QuickPlay5(215, 255, 154, 193),
    QuickPlay6(215, 255, 84, 123),
    QuickPlay7(300, 340, 84, 123),
    QuickPlay8(300, 340, 193, 232),
    QuickPlay9(390, 430, 193, 232),
    QuickPlay10(390, 430, 123, 162);

    /**
     * Scaled screen-space rectangle, empty until updateBounds runs; the raw constructor values
     * below are never changed after construction.
     */
    private RectF bounds = new RectF();
    private boolean pressed;

    public final static ButtonArea menuButtons[] = {Menu, Retry, Resume};
    public final static ButtonArea sideButtons[] = {Left, Right, Pause};
    public final static ButtonArea quickPlayButtons[] = {QuickPlay1, QuickPlay2, QuickPlay3, QuickPlay4,
    	QuickPlay5, QuickPlay6, QuickPlay7, QuickPlay8, QuickPlay9, QuickPlay10};
    
    private float left;
    private float right;
    private float top;
    private float bottom;
    
    private ButtonArea(float left, float right, float top, float bottom) {
    	this.left = left;
    	this.right = right;
    	this.top = top;
    	this.bottom = bottom;
    }

    /**
     * Returns the first button, in array order, whose rectangle contains the point, or null if
     * none does.
     */
    public static ButtonArea findButton(float x, float y, ButtonArea[] buttons) {
    	
        for (int i = 0; i < buttons.length; i++) {
            ButtonArea button = buttons[i];
            if (button.bounds.contains(x, y)) {
                return button;
            }
        }
        
        return null;
    }
    
    public static int indexOfButton(float x, float y, ButtonArea[] buttons) {
    	
        for (int i = 0; i < buttons.length; i++) {
            ButtonArea button = buttons[i];
            if (button.bounds.contains(x, y)) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Enum constants are shared, so this rewrites the bounds of every button at once. The x edges
     * go through scaleByWidth and the y edges through scale.
     */
    public static void updateBounds() {
    	
    	UniformScaler scaler = UniformScaler.instance;
    	
        for (ButtonArea button : ButtonArea.values()) {    
            button.bounds.left = scaler.scaleByWidth(button.left);
            button.bounds.right = scaler.scaleByWidth(button.right);
            button.bounds.top = scaler.scale(button.top);
            button.bounds.bottom = scaler.scale(button.bottom);
        }
    }

    public boolean isPressed() {
        return pressed;
    }

    public void press() {
        pressed = true;
    }

    /**
     * Pressed state belongs to the constant, not to a pointer or a controller, so every controller
     * sees the same flag.
     */
    public void release() {
        if (pressed) {
            pressed = false;
        }
    }
}
