/*
 * Wraps Android's CountDownTimer so that only one count-down runs per instance. It reports the
 * full length once through onStart, then ticks and finishes through the same callback.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

/** A count-down of [total] ms that ticks every [interval] ms and reports to a callback. */
class MyCountDownTimer(private val total: Long, private val interval: Long) {
    private var timer: CountDownTimer? = null

    /** Callbacks of a count-down; each does nothing unless overridden. */
    abstract class DefaultTimerCallBack {
        open fun onStart(millisUntilFinished: Long) {}
        open fun onTick(millisUntilFinished: Long) {}
        open fun onFinish() {}
    }

    fun start(callback: DefaultTimerCallBack) {
        // Cancelling first means a second start replaces the running count-down instead of running
        // beside it.
        cancel()
        // onStart fires at once with the whole total, before the first tick arrives.
        callback.onStart(total)
        timer = object : CountDownTimer(total, interval) {
            override fun onTick(millisUntilFinished: Long) = callback.onTick(millisUntilFinished)
            override fun onFinish() = callback.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
