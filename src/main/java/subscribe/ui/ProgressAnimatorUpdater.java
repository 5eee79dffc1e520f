/*
 * On each animation frame, moves a progress bar linearly from a target value up to 100 according
 * to the animated fraction.
 */
package subscribe.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    
    public final ProgressBarState progressState;
    
    public final int targetProgress;
    
    public ProgressAnimatorUpdater(ProgressBarState state, int targetProgress) {
        this.progressState = state;
        this.targetProgress = targetProgress;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ProgressBarState state = this.progressState;
        float fraction = animation.getAnimatedFraction();
        int target = this.targetProgress;
        // Example: target 40 at fraction 0.5 gives 60 * 0.5 + 40 = 70; fraction 0 gives 40 and
        // fraction 1 gives 100, with decimals truncated.
        int animatedProgress = (int) ((100 - target) * fraction + target);
        state.progressBar.setProgress(animatedProgress);
    }
}
