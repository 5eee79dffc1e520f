/*
 * Animator listener that, once an animation ends, clears any view animation still on the progress
 * bar held by its ProgressBarState.
 */
package subscribe.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearAnimationOnEndListener extends AnimatorListenerAdapter {
    public final ProgressBarState progressState;
    
    public ClearAnimationOnEndListener(ProgressBarState progressState) {
        this.progressState = progressState;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        progressState.progressBar.clearAnimation();
    }
}
