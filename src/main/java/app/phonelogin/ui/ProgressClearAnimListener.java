/*
 * Animator listener that clears any view animation on the progress bar when the animator finishes.
 * The progress value and visibility are left as they are.
 */
package app.phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressClearAnimListener extends AnimatorListenerAdapter {
    public final ProgressState progressHolder;

    public ProgressClearAnimListener(ProgressState progressHolder) {
        super();
        this.progressHolder = progressHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.progressHolder.bar.clearAnimation();
    }
}
