/*
 * Describes a view's box in the pixels of a given screen, optionally inside a smaller reference
 * box, and converts such a box to another screen by uniform scaling.
 */
package com.melverio.game.layout;

public class ViewSpec {

    int left;
    int top;
    int width;
    int height;

    private float refWidth;
    private float refHeight;

    ScreenSize screen;

    public ViewSpec(ScreenSize screen, int left, int top, int width, int height) {
        // A reference of -1 means none, so the conversion uses the whole screen as the reference.
        this(screen, left, top, width, height, -1, -1);
    }

    public ViewSpec(ScreenSize screen, int left, int top, int width, int height, int refWidth, int refHeight) {
        this.screen = screen;

        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        this.refHeight = refHeight;
        this.refWidth = refWidth;
    }


    public ViewSpec(ScreenSize newScreenSize, ViewSpec other) {
        this.screen = newScreenSize;

        // One ratio for both axes keeps shapes intact. HVGA 480 by 320 to 800 by 480 gives
        // min(1.667, 1.5) = 1.5, so 146 by 66 becomes 219 by 99. A -1 reference becomes -1.5,
        // which is still negative, so the "none" marker survives.
        float ratio = Math.min((this.screen.getWidth() * 1.0f) / other.screen.getWidth(),
                (this.screen.getHeight() * 1.0f) / other.screen.getHeight());

        this.width = (int) (other.width * ratio);
        this.height = (int) (other.height * ratio);
        this.refWidth = other.refWidth * ratio;
        this.refHeight = other.refHeight * ratio;

        if (other.left < 0) {
            this.left = other.left;
        } else {
            float refW = refWidth < 0 ? this.screen.getWidth() : refWidth;
            float otherRefW = other.refWidth < 0 ? other.screen.getWidth() : other.refWidth;
            // Position is kept as a fraction of the free space. A box as wide as its reference
            // gives 0/0, which is NaN in float arithmetic and casts to 0.
            float leftRatio = other.left / (otherRefW - other.width);
            this.left = (int) ((refW - this.width) * leftRatio);
        }

        if (other.top < 0) {
            this.top = other.top;
        } else {
            float refH = refHeight < 0 ? this.screen.getHeight() : refHeight;
            float otherRefH = other.refHeight < 0 ? other.screen.getHeight() : other.refHeight;
            // Example: top 35 with height 66 on a 320-high screen is 35/254 of the free space, and
            // (480 - 99) * 35/254 = 52.5, which casts to 52.
            float topRatio = other.top / (otherRefH - other.height);
            this.top = (int) ((refH - this.height) * topRatio);
        }

    }
}
