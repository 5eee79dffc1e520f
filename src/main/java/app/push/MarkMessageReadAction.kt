/*
 * Asks PayPush to mark a message read, then posts true to markReadResult on success or a default
 * state on false. Any exception is posted as state -1, and it is logged only when logging is
 * enabled.
 */
package app.push

import android.util.Log
import app.store.ResultState
import com.tools.pay.PayPush
import pay.BuildConfig

/**
 * 消息设置为已读
 */
suspend fun MessageViewModel.markMessageRead(messageId: String) {
    try {
        if (PayPush.markRead(messageId)) {
            markReadResult.value.postValue(ResultState(true))
        } else {
            markReadResult.value.postValue(ResultState.createDefault())
        }
    } catch (e: Exception) {
        if (BuildConfig.LOG_ENABLED) {
            Log.i("message", "readMessage", e)
        }
        markReadResult.value.postValue(ResultState(state = -1, exception = e))
    }
}
