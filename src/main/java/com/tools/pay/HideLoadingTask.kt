/*
 * Shows loading on the activity, runs AlipayH5Platform's payment check, then hides loading.
 */
package com.tools.pay

import android.app.Activity

internal class HideLoadingTask(private val activity: Activity) {

	suspend fun execute() {
		PaySdk.showLoading(activity)
		AlipayH5Platform.checkPayResult()
		PaySdk.hideLoading(activity)
	}
}
