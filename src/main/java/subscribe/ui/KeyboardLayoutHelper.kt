/*
 * Finds the activity's content layout, keeps its layout params and registers a
 * KeyboardHeightListener on it. That listener gets this helper and can read and update the shared
 * fields here on each layout pass. The helper must be built after setContentView, since it reads
 * the content's first child in init.
 */
package subscribe.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps a page's content above the soft keyboard: its content view is resized by a KeyboardHeightListener each
 * time the visible window height changes.
 */
class KeyboardLayoutHelper(private val activity: Activity) {
    var contentView: View? = null
    var contentParams: ViewGroup.LayoutParams? = null
    /**
     * Starts at 0, so the first layout pass always looks like a height change.
     */
    var lastVisibleHeight = 0

    init {
        // The first child of android.R.id.content is the view set by setContentView; before that
        // it is null and no listener is added.
        contentView = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
        contentParams = contentView?.layoutParams
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardHeightListener(this))
    }

    fun getActivity(): Activity = activity
}
