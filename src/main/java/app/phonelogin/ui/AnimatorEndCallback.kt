/*
 * Adapts a Callback0 into an Animator listener: the callback runs when onAnimationEnd fires, while
 * start, cancel and repeat do nothing.
 */
package app.phonelogin.ui

import android.animation.Animator
import subscribe.ui.Callback0

class AnimatorEndCallback(private val callback: Callback0) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
