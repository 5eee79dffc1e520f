/*
 * Holds subscription state for the settings screen. LoadSubscribeCoroutine writes subscribeState,
 * readers use subscribeStateFlow, and the state stays null until a load finishes. Separately,
 * refreshSubscribed asks PaySdk whether a subscription is active and posts the answer to
 * subscribedLiveData, which starts false.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscribeViewModel : ViewModel() {

    val subscribeState = MutableStateFlow<SubscribeState?>(null)
    val subscribeStateFlow: StateFlow<SubscribeState?> = subscribeState.asStateFlow()
    val subscribedLiveData = MutableLiveData(false)

    abstract class SubscribeState {
        class Empty : SubscribeState()
        // time stores the low 32 bits of the current millisecond clock. Two results with the same
        // user and info therefore still differ, and the StateFlow, which drops values equal to its
        // current one, emits both.
        data class QueryUserInfoSuccessAction(
            val userInfo: User?,
            val subscribeInfo: SubscribeInfo?,
            val time: Int = System.currentTimeMillis().toInt()
        ) : SubscribeState()
    }


    fun refreshSubscribed() {
        viewModelScope.launch {
            subscribedLiveData.value = PaySdk.isOnSubscribe()
        }
    }
}
