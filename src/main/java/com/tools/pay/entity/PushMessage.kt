package com.tools.pay.entity

/** A notice of the message centre. */
data class PushMessage(
    var id: Long = 0,
    var title: String? = null,
    var msg: String? = null,
    var read: Boolean = false
)
