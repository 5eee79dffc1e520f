/*
 * Listener for the three stages of a push request. Every list is untyped and nullable, and the
 * request and sent stages carry a callback to answer through.
 */
package app.base.push

import android.app.Activity

/** Receives the steps of a push request: asked for, cancelled, sent. */
interface PushSubscriber {
    fun onPushRequest(activity: Activity?, messageArray: ArrayList<Any>?, channelList: ArrayList<Any>?, isRenewal: Boolean, callback: PushCallback?)

    fun onPushCancelled(activity: Activity?, uidList: ArrayList<Any>?)

    fun onPushSent(activity: Activity?, pushResultMap: ArrayList<Any>?, messageArray: ArrayList<Any>?, isRenewal: Boolean, callback: PushCallback?)
}
