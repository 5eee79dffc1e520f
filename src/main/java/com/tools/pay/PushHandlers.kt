/*
 * Adapters between the Umeng push library and the app. Notification messages and notification taps
 * are converted by PayPush.toPushMessage and passed to the app's PushMessageHandler; when that
 * handler is null, nothing happens. BindDeviceCallback only logs the outcome of the bind request.
 */
package com.tools.pay

import android.content.Context
import com.tools.pay.utils.Logger
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Hands each pushed message to the app's PushMessageHandler. */
internal class MessageReceiver(private val handler: PushMessageHandler?) : UmengMessageHandler() {
    override fun dealWithNotificationMessage(context: Context, message: UMessage) {
        handler?.onNewMessage(PayPush.toPushMessage(message))
    }
}

/** Hands a tapped notification to the app's PushMessageHandler. */
internal class NotificationClickListener(private val handler: PushMessageHandler?) : UmengNotificationClickHandler() {
    override fun launchApp(context: Context, message: UMessage) {
        handler?.onNotificationClick(PayPush.toPushMessage(message))
    }
}

/** Result of binding the push token to the notice server; only logged. */
internal class BindDeviceCallback : Callback {
    override fun onFailure(call: Call, e: IOException) = Logger.e(e)

    /**
     * use closes the response after its status code is logged.
     */
    override fun onResponse(call: Call, response: Response) = response.use { Logger.d("push bind ${it.code}") }
}
