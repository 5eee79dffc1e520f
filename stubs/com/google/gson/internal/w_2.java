/*
 * A trailing unpaired value is skipped; with no points the result is an inverted rectangle.
 */
package com.google.gson.internal;

import android.graphics.RectF;

/**
 * Stand-in for the crop library's rectangle helper, which the shrinker merged under this name (the library is not
 * served): the smallest rectangle around corner points given as x, y pairs.
 */
public final class w_2 {
    private w_2() {
    }

    public static RectF c(float[] corners) {
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i + 1 < corners.length; i += 2) {
            rect.left = Math.min(rect.left, corners[i]);
            rect.right = Math.max(rect.right, corners[i]);
            rect.top = Math.min(rect.top, corners[i + 1]);
            rect.bottom = Math.max(rect.bottom, corners[i + 1]);
        }
        return rect;
    }
}
