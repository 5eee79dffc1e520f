package com.common.pay

/** How the auto-renewal agreement box behaves on the pay pages. */
data class AutoRenewalConfig(
    val enableXh: Boolean = false,
    val isVerify: Boolean = false,
    /** The box starts ticked. */
    val autoRenewalChecked: Boolean = false,
    /** The server decides whether the box starts ticked. */
    val autoRenewalCheckedUseXH: Boolean = false
)
