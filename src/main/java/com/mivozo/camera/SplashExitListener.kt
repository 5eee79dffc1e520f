/*
 * Removes the splash screen view when its exit fade animation finishes; the other animator
 * callbacks do nothing.
 */
package com.mivozo.camera

import android.animation.Animator
import androidx.core.splashscreen.SplashScreenViewProvider

internal class SplashExitListener(private val provider: SplashScreenViewProvider) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    /**
     * Animator calls onAnimationEnd after a cancel as well, so the view is removed either way.
     */
    override fun onAnimationEnd(animator: Animator) {
        provider.remove()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
