/*
 * Any index other than 2 makes run do nothing. For 2, target must be a RetryableLoader, or the
 * cast throws ClassCastException.
 */
package com.base.subscribe.base

import app.applog.RetryableLoader

/** A posted task of the subscribe library, picked by [index]: 2 starts a loader's first load. */
class IndexedRunnable(private val index: Int, private val target: Any) : Runnable {
    override fun run() {
        when (index) {
            2 -> (target as RetryableLoader).retryLoad(true)
        }
    }
}
