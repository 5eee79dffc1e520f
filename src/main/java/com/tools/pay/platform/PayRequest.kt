/*
 * Holds the SKU to buy, plus optional activity, custom data and user name.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.entity.Sku

data class PayRequest(
    val activity: Activity? = null,
    val sku: Sku,
    val customData: Map<String, Any>? = null,
    val userName: String? = null
)
