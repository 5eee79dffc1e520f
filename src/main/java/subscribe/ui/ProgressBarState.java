/*
 * Shared mutable state for one progress bar, read by the animator listeners; it starts idle, with
 * empty listener and pending-callback lists.
 */
package subscribe.ui;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarState {
    public final ProgressBar progressBar;
    
    public boolean animating;
    
    public ArrayList listeners;
    
    public ArrayList pendingCallbacks;
    
    public ProgressBarState(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.animating = false;
        this.listeners = new ArrayList();
        this.pendingCallbacks = new ArrayList();
    }
}
