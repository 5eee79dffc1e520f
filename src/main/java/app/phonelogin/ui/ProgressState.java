/*
 * Mutable state for one progress bar: two lists of animators and a flag set while loading is
 * shown.
 */
package app.phonelogin.ui;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressState {
    public final ProgressBar bar;
    public ArrayList<ValueAnimator> listeners = new ArrayList<>();
    public boolean loading;
    public ArrayList<ValueAnimator> pending = new ArrayList<>();

    public ProgressState(ProgressBar bar) {
        this.bar = bar;
    }
}
