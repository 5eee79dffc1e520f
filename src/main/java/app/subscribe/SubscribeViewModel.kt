/*
 * View model that exposes a nullable UI event stream. Its companion checks the device maker and
 * launches a coroutine in the model's scope.
 */
package app.subscribe

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscribeViewModel : ViewModel() {

    /**
     * The mutable flow is public, so outside code can emit to it. The read-only uiState view is
     * what the fragment observes.
     */
    val stateFlow: MutableStateFlow<UiEvent?> = MutableStateFlow<UiEvent?>(null)
    val uiState: StateFlow<UiEvent?> = stateFlow.asStateFlow()

    sealed class UiEvent {

        // Uses the default identity equals, so every new Reset differs from the last and passes
        // distinctUntilChanged.
        class Reset(val time: Long = System.currentTimeMillis()) : UiEvent()

        class QueryUserInfoSuccessAction(val userInfo: User?, val subscribeInfo: SubscribeInfo?) : UiEvent() {

            /**
             * Creation time in milliseconds cut to Int. It only tells apart events that carry the
             * same user and subscription data.
             */
            val time = System.currentTimeMillis().toInt()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is QueryUserInfoSuccessAction) return false

                if (userInfo != other.userInfo) return false
                if (subscribeInfo != other.subscribeInfo) return false
                // Events made in different milliseconds are unequal even with identical data, so a
                // repeat query still reaches the collector.
                return time == other.time
            }

            override fun hashCode(): Int {
                var result = userInfo?.hashCode() ?: 0
                result = 31 * result + (subscribeInfo?.hashCode() ?: 0)
                // Combines the fields with multiplier 31, the same fields equals compares, so
                // equal events hash alike.
                result = 31 * result + time
                return result
            }

            override fun toString(): String {
                return "QueryUserInfoSuccessAction(userInfo=$userInfo, subscribeInfo=$subscribeInfo, time=$time)"
            }

        }
    }

    companion object {
        @JvmStatic
        fun checkHuaweiDevice(viewModel: SubscribeViewModel) {
            // Lowercasing with Locale.ROOT makes "HUAWEI" or "Huawei" match no matter what the
            // device locale is.
            val isHuawei =
                "huawei" == Build.MANUFACTURER.lowercase(Locale.ROOT)
            // The launched coroutine belongs to viewModelScope and is cancelled when the view
            // model is cleared.
            viewModel.viewModelScope.launch(
                block = HuaweiDeviceCoroutine(
                    isHuawei, viewModel
                )
            )
        }
    }
}
