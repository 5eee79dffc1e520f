/*
 * Refreshes the paying user and writes the outcome into SubscribeViewModel's subscribeState. A
 * null user, or any Exception thrown along the way, sets Empty. Otherwise the user and the queried
 * subscription info are wrapped in QueryUserInfoSuccessAction. It must run inside a coroutine.
 */
package app.settings

import com.tools.pay.PaySdk
import pay.PayHelper
import pay.refreshUser

class LoadSubscribeCoroutine(val renewal: Boolean, val viewModel: SubscribeViewModel) {
    // The coroutine function that runs in the CoroutineScope
    suspend fun load() {
        try {
            val user = PayHelper.refreshUser()
            if (user == null) {
                viewModel.subscribeState.value = SubscribeViewModel.SubscribeState.Empty()
            } else {
                // When renewal is set the query passes 5, otherwise 1.
                val subscribeInfo = if (renewal) {
                    PaySdk.querySubscribeInfo(5)
                } else {
                    PaySdk.querySubscribeInfo(1)
                }
                viewModel.subscribeState.value =
                    SubscribeViewModel.SubscribeState.QueryUserInfoSuccessAction(user, subscribeInfo)
            }
        } catch (e: Exception) {
            viewModel.subscribeState.value = SubscribeViewModel.SubscribeState.Empty()
        }
    }
}
