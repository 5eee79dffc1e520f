package subscribe.ui;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets the bar to its idle state when the animation ends.
 */
public final class ProgressResetListener extends AnimatorListenerAdapter {
    
    public final ProgressBarState progressState;
    
    public ProgressResetListener(ProgressBarState progressState) {
        this.progressState = progressState;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        ProgressBarState progressState = this.progressState;
        // The order is: clear the animation, set progress to 0, hide the bar, then mark it idle.
        progressState.progressBar.clearAnimation();
        progressState.progressBar.setProgress(0);
        progressState.progressBar.setVisibility(View.GONE);
        // Cleared last, so the state only counts as idle once the bar is fully reset.
        progressState.animating = false;
    }
}
