/*
 * Declares only abstract members; a subclass supplies both APIs, the flag set, the inject step and
 * the StringBuilderHelper.
 */
package app.pay.ui2

import app.network.api.NetworkApi
import app.network.api.PayApi

/** What the pay module's dependency component ([PayApiModule]) hands out: the app server's Retrofit APIs. */
abstract class PayBaseViewModel {
    abstract val networkApi: NetworkApi
    abstract val payApi: PayApi

    abstract fun inject()

    abstract val disabledFlags: Set<Boolean>

    abstract fun getAdapter(): StringBuilderHelper
}
