/*
 * Holds the push app key, message secret and an optional message handler.
 */
package com.tools.pay

data class PushConfig(
    val appKey: String,
    val messageSecret: String,
    val pushMessageHandler: PushMessageHandler? = null
)
