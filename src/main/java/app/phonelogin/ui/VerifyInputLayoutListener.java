/*
 * One-shot layout listener that records the verify layout height plus a margin in the fragment and
 * then adjusts the fragment's layout.
 */
package app.phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

import subscribe.ui.AppUtils;

public final class VerifyInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VerifyInputBinding state;
    public final PlVerifyInputFrag frag;

    public VerifyInputLayoutListener(PlVerifyInputFrag frag, VerifyInputBinding state) {
        this.state = state;
        this.frag = frag;
    }

    @Override
    public final void onGlobalLayout() {
        VerifyInputBinding state = this.state;
        // Removing the listener before measuring keeps later layout passes from running it again.
        state.layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Adds a 20dp margin converted to pixels to the measured height.
        this.frag.areaHeight = state.layoutView.getHeight() + AppUtils.dpToPx(20.0f);
        this.frag.adjustVerifyLayout(state);
    }
}
