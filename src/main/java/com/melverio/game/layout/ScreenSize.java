/*
 * Keeps a set of named screen sizes and one mutable current size that every Placement converts to.
 * setCurrent replaces current with a new object and reports whether it matches a known size.
 * resize changes the current object in place, as CustomLinearLayout does after measuring, and then
 * asks the two scalers to update.
 */
package com.melverio.game.layout;

import com.melverio.game.opengl.scale.ScreenScaler;
import com.melverio.game.opengl.scale.UniformScaler;

/**
 * A screen size, stored for the built-in sizes with the larger side in width; current is
 * the size all layouts scale to.
 */
public class ScreenSize {
    public static ScreenSize current;

    public static final ScreenSize QVGA = new ScreenSize(240, 320);
    public static final ScreenSize QVGA_WIDE = new ScreenSize(240, 400);
    public static final ScreenSize HVGA = new ScreenSize(320, 480);
    public static final ScreenSize WVGA = new ScreenSize(480, 800);
    public static final ScreenSize WVGA_854 = new ScreenSize(480, 854);
    public static final ScreenSize TABLET_600 = new ScreenSize(600, 1024);
    public static final ScreenSize TABLET_800 = new ScreenSize(800, 1200);
    public static final ScreenSize SMALL_WIDE = new ScreenSize(240, 432);

    public static final ScreenSize KNOWN_SIZES[] = new ScreenSize[0];

    private int width;
    private int height;

    private ScreenSize(int width, int height) {
        this(width, height, false);
    }

    /**
     * With landscape false the arguments are swapped, so HVGA, declared as 320 by 480, is stored
     * as width 480 and height 320.
     */
    private ScreenSize(int width, int height, boolean landscape) {
        if (landscape) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    /**
     * Returns true when the new size equals none of the entries in KNOWN_SIZES; the comparison
     * ignores orientation.
     */
    public static boolean setCurrent(int width, int height, boolean landscape) {
        current = new ScreenSize(width, height, landscape);

        boolean unknown = true;
        for (ScreenSize size : KNOWN_SIZES) {
            if (size.equals(current)) {
                unknown = false;
                break;
            }
        }

        return unknown;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The scalers are asked to update only when a dimension actually changes, so repeated
     * measurements of the same size trigger no update.
     */
    public void resize(int width, int height) {
        boolean changed = false;
        if (this.width != width) {
            this.width = width;
            changed = true;
        }

        if (this.height != height) {
            this.height = height;
            changed = true;
        }

        if (changed) {
            ScreenScaler.instance.updateScale();
            UniformScaler.instance.updateScale();
        }
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj instanceof ScreenSize) {
            ScreenSize other = (ScreenSize) obj;
            int minDim = Math.min(width, height);
            int minOtherDim = Math.min(other.width, other.height);
            int maxDim = Math.max(width, height);
            int maxOtherDim = Math.max(other.width, other.height);
            result = (minDim == minOtherDim && maxDim == maxOtherDim);
        }

        return result;
    }
}
