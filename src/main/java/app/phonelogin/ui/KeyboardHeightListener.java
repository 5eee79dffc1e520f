/*
 * Watches global layout passes and reports keyboard height changes. Only real changes reach the
 * callback, so repeated layouts with the same height stay silent.
 */
package app.phonelogin.ui;

import android.view.ViewTreeObserver;
import android.view.Window;

import subscribe.ui.AppUtils;

/**
 * Notifies the callback when the keyboard height changes.
 */
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HeightCallback heightCallback;
    /**
     * A one-element array, so the last height can be shared with whoever built this listener.
     */
    public final int[] lastHeight;
    public final Window window;

    public KeyboardHeightListener(Window window, int[] lastHeight, HeightCallback heightCallback) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.heightCallback = heightCallback;
    }

    @Override
    public final void onGlobalLayout() {
        int height = AppUtils.getKeyboardHeight(window);
        // Example: a stored 0 and a measured 800 fire onHeightChanged(800) and then store 800;
        // another pass at 800 fires nothing.
        if (lastHeight[0] != height) {
            heightCallback.onHeightChanged(height);
            lastHeight[0] = height;
        }
    }
}
