/*
 * One-shot layout listener that records the measured heights of the phone input area and the
 * bottom view in the fragment, then asks it to recompute its layout.
 */
package app.phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhoneInputBinding state;
    public final PlPhoneInputFrag frag;

    public PhoneInputLayoutListener(PlPhoneInputFrag frag, PhoneInputBinding state) {
        this.state = state;
        this.frag = frag;
    }

    @Override
    public final void onGlobalLayout() {
        PhoneInputBinding state = this.state;
        // Removing the listener first makes it run only once. Otherwise every later layout pass
        // would overwrite the heights and relayout again.
        state.inputPhoneArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.frag.areaHeight = state.inputPhoneArea.getHeight();
        this.frag.bottomHeight = state.bottomView.getHeight();
        // Called after both heights are stored, because the update reads them.
        this.frag.updateLayoutHeight();
    }
}
