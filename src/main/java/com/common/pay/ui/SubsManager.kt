/*
 * Holds a subscription flag that starts false and changes only when checkSubListener stores
 * PaySdk's answer.
 */
package com.common.pay.ui

import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the logged-in user has a signed (automatically renewing) subscription; checkSubListener asks the server. */
object SubsManager {
    private val subscribed = MutableStateFlow(false)

    /**
     * A read-only view of the same flow, so collectors see each stored answer.
     */
    val checkSubscriptions: StateFlow<Boolean> = subscribed

    suspend fun checkSubListener() {
        subscribed.value = PaySdk.isOnSubscribe()
    }
}
