/*
 * Bundles optional host callbacks for avatar loading, the loading indicator, navigation, the wx
 * handler and refund contact. Each one defaults to null.
 */
package com.tools.pay

import android.app.Activity
import android.widget.ImageView
import com.tools.pay.entity.SubscribeRecord

data class UIBridge(
    val loadAvatar: ((ImageView) -> Unit)? = null,
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null,
    val navigator: ((String) -> Unit)? = null,
    val wxHandler: WXHandler? = null,
    val showRefundContact: ((Activity, SubscribeRecord) -> Unit)? = null
)
