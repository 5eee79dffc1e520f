/*
 * Connects the pay library's push callbacks to the app's push sender. Received and clicked
 * messages get no handling beyond toString. A push request is handed to PushSender.handle with
 * only the channel list, the renewal flag and the callback; the activity and message array are
 * dropped. When a push has been sent, the message array is passed back through the callback.
 * Cancellation does nothing.
 */
package pay

import android.app.Activity
import app.base.push.PushCallback
import app.base.push.PushSender
import app.base.push.PushSubscriber

/**
 * 消息推送处理器实现。
 *
 * - 收到推送与点击通知时不做额外处理
 * - 推送请求交给 [PushSender.handle] 处理
 * - 发送完成后把消息列表交给回调
 */
internal class MessagePushHandler : com.tools.pay.PushMessageHandler, PushSubscriber {




    // ==================== 消息展示 ====================

    /**
     * 收到 Push 通知时回调
     */
    override fun onNewMessage(pushMessage: com.tools.pay.entity.PushMessage) {

       pushMessage.toString()


    }

    /**
     * 用户点击通知时回调
     */
    override fun onNotificationClick(pushMessage: com.tools.pay.entity.PushMessage) {

        pushMessage.toString()
    }

    // ==================== 推送请求 ====================

    /**
     * 将渠道列表、续订标记和回调交给 [PushSender.handle] 处理
     */


    override fun onPushRequest(
        activity: Activity?,
        messageArray: ArrayList<Any>?,
        channelList: ArrayList<Any>?,
        isRenewal: Boolean,
        callback: PushCallback?
    ) {
        // activity and messageArray are not forwarded; PushSender receives channelList, isRenewal
        // and callback as given, nulls included.
        PushSender.handle(
            channelList,
            isRenewal,
            callback
        )
    }

    /**
     * 取消 Push 推送时回调
     */
    override fun onPushCancelled(
        activity: Activity?,
        uidList: ArrayList<Any>?
    ) {

    }

    /**
     * 成功发送内容后回调
     */
    override fun onPushSent(
        activity: Activity?,
        pushResultMap: ArrayList<Any>?,
        messageArray: ArrayList<Any>?,
        isRenewal: Boolean,
        callback: PushCallback?
    ) {
        // With a null callback the sent messages are not reported anywhere.
        callback?.onResult(messageArray)
    }
}
