package com.tools.pay

import com.tools.pay.entity.PushMessage

/**
 * Receives push messages from the SDK: each new one, and each one whose notification was tapped.
 */
interface PushMessageHandler {
    fun onNewMessage(pushMessage: PushMessage)

    fun onNotificationClick(pushMessage: PushMessage)
}
