package com.tools.pay.entity

/** A notice of the message centre; read is 1 once read. */
data class PushMessage(
    var id: String = "",
    var title: String? = null,
    var msg: String? = null,
    var read: Int = 0
)
