/*
 * Stores the SDK's subscription state in a shared mutable flag, where later readers such as a
 * click listener see the updated value.
 */
package app.subscribe

import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref

internal suspend fun subscribeCheck(subscribeFlag: Ref.BooleanRef) {
    subscribeFlag.element = PaySdk.isOnSubscribe()
}
