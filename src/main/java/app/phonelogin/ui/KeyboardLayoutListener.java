/*
 * On each global layout pass where the visible frame height has changed, sets the adjuster's
 * content height and requests a new layout. The height becomes the full height when the change is
 * small and a reduced height when a large part of the screen is covered.
 */
package app.phonelogin.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import subscribe.ui.AppUtils;

/**
 * Resizes the content view when the visible window height changes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final KeyboardAdjuster adjuster;

    public KeyboardLayoutListener(KeyboardAdjuster adjuster, Activity activity) {
        this.adjuster = adjuster;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.adjuster.contentView.getWindowVisibleDisplayFrame(rect);
        // The height of the window area not covered by system UI such as the keyboard.
        int usableHeight = rect.bottom - rect.top;
        if (usableHeight != this.adjuster.lastVisibleHeight) {
            int screenHeight = AppUtils.getScreenHeight(this.activity);
            Resources res = activity.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            // Adds the system status_bar_height dimension to the screen height, or adds 0 when
            // that resource does not exist.
            int statusBarHeight2 = screenHeight + (id > 0 ? res.getDimensionPixelSize(id) : 0);
            Resources res2 = activity.getResources();
            int id2 = res2.getIdentifier("status_bar_height", "dimen", "android");
            // Subtracting the status bar again leaves screenHeight minus usableHeight. Example: a
            // screen of 2000 with a bar of 100 gives a total of 2100, and a usable height of 1100
            // gives a difference of 900.
            int heightDifference = statusBarHeight2 - usableHeight - (id2 > 0 ? res2.getDimensionPixelSize(id2) : 0);
            // The threshold is a quarter of the total, here 525. A difference of 900 exceeds it,
            // so the height becomes 2100 - 900 = 1200. A usable height of 1900 gives a difference
            // of 100 and keeps the height at 2100.
            if (heightDifference > statusBarHeight2 / 4) {
                adjuster.contentParams.height = statusBarHeight2 - heightDifference;
            } else {
                adjuster.contentParams.height = statusBarHeight2;
            }
            adjuster.contentView.requestLayout();
            // Storing the measured height makes the following layout passes at the same height
            // return early.
            adjuster.lastVisibleHeight = usableHeight;
        }
    }
}
