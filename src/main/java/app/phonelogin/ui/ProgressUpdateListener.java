/*
 * Animator update listener that moves the progress bar from a start value up to 100 in step with
 * the animation fraction.
 */
package app.phonelogin.ui;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int targetProgress;
    public final ProgressState progressHolder;

    public ProgressUpdateListener(ProgressState progressHolder, int targetProgress) {
        this.progressHolder = progressHolder;
        this.targetProgress = targetProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Uses progress = target + (100 - target) * fraction and truncates to an int. Example:
        // target 30 at fraction 0.5 gives 65, and fraction 1 gives 100.
        this.progressHolder.bar.setProgress((int) ((((float) (100 - this.targetProgress)) * animation.getAnimatedFraction()) + ((float) this.targetProgress)));
    }
}
