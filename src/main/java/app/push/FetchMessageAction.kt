/*
 * Posts the message PayPush returns for an id to fetchResult; it posts a default state when the
 * result is null, or state -1 with any caught exception.
 */
package app.push

import app.store.ResultState
import com.tools.pay.PayPush

/**
 * 根据 id 获取消息
 */
suspend fun MessageViewModel.fetchMessage(messageId: String) {
    try {
        PayPush.getMessageById(messageId)?.let {
            fetchResult.value.postValue(ResultState(it))
        } ?: fetchResult.value.postValue(ResultState.createDefault())
    } catch (e: Exception) {
        fetchResult.value.postValue(ResultState(state = -1, exception = e))
    }
}
