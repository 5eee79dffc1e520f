/*
 * A single-method interface, so Kotlin callers can pass a lambda; user may be null.
 */
package com.tools.pay

import com.tools.pay.entity.User

/** Told on the main thread when PaySdk.init has registered the device and queried the user. */
fun interface InitListener {
    fun onInitComplete(hasRegister: Boolean, user: User?)
}
