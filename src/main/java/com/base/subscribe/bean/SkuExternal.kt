package com.base.subscribe.bean

/** The server's extra settings of a paywall product: whether it counts down, for how many hours, its
 * button text and the tag over the button. */
data class SkuExternal(
    val isNotTimerSku: Boolean = true,
    val interval: Int = 0,
    val btnText: String? = null,
    val btnTag: String? = null,
)
