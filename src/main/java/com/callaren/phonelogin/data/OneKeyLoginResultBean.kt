/*
 * All fields are mutable with defaults, so Gson can fill them. A missing message leaves null, and
 * a missing code leaves 0.
 */
package com.callaren.phonelogin.data

/** Answer of the login server: message.code is 200 on success, else the error with its text. */
class OneKeyLoginResultBean : Bean {
    var message: Message? = null

    class Message {
        var code: Int = 0
        var messageInfo: String? = null

        override fun toString() = "$code $messageInfo"
    }
}
