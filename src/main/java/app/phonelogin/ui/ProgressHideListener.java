/*
 * Animator listener that, at the end, resets the progress bar to 0, hides it with GONE and marks
 * loading as finished.
 */
package app.phonelogin.ui;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressState progressHolder;

    public ProgressHideListener(ProgressState progressHolder) {
        this.progressHolder = progressHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ProgressState holder = this.progressHolder;
        holder.bar.clearAnimation();
        holder.bar.setProgress(0);
        holder.bar.setVisibility(View.GONE);
        // Clearing the flag last leaves the bar hidden before a new load can be marked as started.
        holder.loading = false;
    }
}
