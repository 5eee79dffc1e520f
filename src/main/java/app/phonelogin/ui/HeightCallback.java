package app.phonelogin.ui;

/**
 * Notifies when the computed height of the view changes.
 */
public interface HeightCallback {
    /**
     * Called with the new height in pixels.
     */
    void onHeightChanged(int height);
}
