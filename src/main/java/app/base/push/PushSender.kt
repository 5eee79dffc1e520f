/*
 * Passes the channel list straight back to the callback, synchronously; a null callback does
 * nothing.
 */
package app.base.push

/** Sends a push request on its channels; the callback gets the channels it went out on. */
object PushSender {
    fun handle(channelList: ArrayList<Any>?, isRenewal: Boolean, callback: PushCallback?) {
        callback?.onResult(channelList)
    }
}
