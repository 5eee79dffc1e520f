package com.tools.pay.entity

/** The notice server's envelope: ret 200 is success. */
data class PushResponse<T>(val ret: Int = 0, val serverTime: Long = 0, val result: T? = null)
