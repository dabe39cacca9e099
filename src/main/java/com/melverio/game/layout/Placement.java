/*
 * Holds one view's size and position, already converted to ScreenSize.current, and resolves edge
 * and centre markers into pixel margins when asked.
 */
package com.melverio.game.layout;

public class Placement {
    private ViewSpec spec;

    /**
     * Conversion happens here, once. A later setCurrent does not affect placements already built,
     * while resize on the same current instance changes the screen size the markers are resolved
     * against.
     */
    public Placement(ViewSpec viewSpec) {
        spec = new ViewSpec(ScreenSize.current, viewSpec);
    }

    /**
     * Built from the current screen itself, so the conversion uses a ratio of 1 and the size is
     * the full screen.
     */
    public static Placement fullScreen() {
        ScreenSize screen = ScreenSize.current;
        return new Placement(new ViewSpec(screen, 0, 0, screen.getWidth(), screen.getHeight()));
    }

    // Negative positions are markers: -1 centres, -2 aligns to the far edge, -3 to the near edge.
    public int computeLeft() {
        int screenWidth = spec.screen.getWidth();

        switch (spec.left) {
            case -3:
                return 0;
            case -2:
                return screenWidth - spec.width;
            case -1:
                // Example: a 146-wide view on a 480-wide screen gets (480 - 146) / 2 = 167. Other
                // negative values fall through to the default and are returned unchanged.
                return (screenWidth - spec.width) / 2;
            default:
                return spec.left;
        }
    }

    public int computeTop() {
        int screenHeight = spec.screen.getHeight();

        switch (spec.top) {
            case -3:
                return 0;
            case -2:
                return screenHeight - spec.height;
            case -1:
                return (screenHeight - spec.height) / 2;
            default:
                return spec.top;
        }
    }

    public int getWidth() {
        return spec.width;
    }

    public int getHeight() {
        return spec.height;
    }
}
