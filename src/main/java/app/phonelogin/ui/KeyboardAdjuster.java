/*
 * Resizes the activity's root content view as the visible window area changes. It hands the work
 * to a KeyboardLayoutListener that reads and updates these fields.
 */
package app.phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class KeyboardAdjuster {
    /**
     * Starts at 0, so the first layout pass with any nonzero visible height triggers a resize.
     */
    public int lastVisibleHeight;  // 上次的可见高度
    public final View contentView;  // 根内容视图
    public final FrameLayout.LayoutParams contentParams;  // 缓存LayoutParams

    public KeyboardAdjuster(Activity activity) {
        FrameLayout rootView = activity.findViewById(android.R.id.content);
        // Uses the first child of the android.R.id.content frame, so the activity must have set
        // its content view before this runs.
        this.contentView = rootView.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activity));
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
