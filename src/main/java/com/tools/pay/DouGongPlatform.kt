/*
 * Implements a payment channel that only supports pay; login always reports an error. Pay posts
 * the SKU to the server, receives a QR code and opens it through an alipays deep link. That app
 * returns no result. Instead, once the launching activity resumes, checkPayResult polls the user
 * for VIP status and reports to the callback held in pendingCallback. Resume is detected through
 * lifecycleScope for a ComponentActivity, otherwise through an app-wide lifecycle callback. Both
 * fields are single shared slots, so a new pay replaces the previous pending callback.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal object DouGongPlatform : IPlatform {

	override val payChannel: Int get() {
		return 12
	}

	override fun login(request: LoginRequest, listener: LoginListener?) {
		listener?.onError(
			-99,
			"",
			PaySdk.context.getString(R.string.pay_sdk_not_support_login)
			)
	}

	override fun pay(request: PayRequest, callback: PayCallback) {
		PaySdkInternal.scopeFor(request.activity).launch {
			// A missing subChannel counts as 1, the only sub-channel handled here; any other value
			// fails with -99.
			val channel = request.sku.subChannel ?: 1
			val url = ApiUrlBuilder.appendAndGet(Request, StringBuilder(), "/api/v1/payment/dou/gong/pay")
			val params = mutableMapOf<String, Any?>(
				"skuId" to request.sku.id, "channel" to channel,
			)
			request.customData?.let {
				params["customData"] = GsonProvider.getGson().toJson(it)
			}
			// Suspends until DouGongPayCallback resumes the continuation with the pay data or
			// null; null ends in onFail(-3).
			val payData = suspendCancellableCoroutine<DouGongPayData?> { con ->
				Request.getClient().newCall(
					okhttp3.Request.Builder().url(url).post(params.toJsonBody()).build()
				).enqueue(DouGongPayCallback(con))
			}
			when {
				payData == null -> {
					callback.onFail(-3)
				}

				channel == 1 -> {
					val activity = request.activity
					if (activity != null && payData.qrCode.isNullOrEmpty().not()) {
						// Stored before the page opens so that the later result check or a launch
						// failure can reach this callback.
						pendingCallback = callback
						PaySdk.hideLoading(activity)
						openAlipayPage(activity, payData.qrCode ?: "")
					} else {
						callback.onFail(-99)
					}
				}

				else -> {
					Logger.d("DouGongPay not support. subChannel=$channel")
					callback.onFail(-99)
				}
			}
		}
	}

	private var pendingCallback: PayCallback? = null

	private var lifecycleCallback: ResumeLifecycleCallbacks? = null

	private fun openAlipayPage(activity: Activity, qrCode: String) {
		// Removes an observer left over from an earlier pay, so at most one is registered at a
		// time.
		lifecycleCallback?.let {
			(activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
		}
		lifecycleCallback = null
		if (activity is ComponentActivity) {
			activity.lifecycleScope.launch {
				// paused while the activity is in the background, so the check resumes after returning from Alipay
				activity.whenResumed {
					PaySdk.showLoading(activity)
					checkPayResult()
					PaySdk.hideLoading(activity)
				}
			}
		} else {
			// The observer fires on every activity resume in the app. It therefore matches only
			// the launching activity and unregisters itself before checking, so the check runs
			// once.
			lifecycleCallback = ResumeLifecycleCallbacks { resumeActivity ->
				if (activity == resumeActivity) {
					unregisterLifecycleCallback(resumeActivity)
					PaySdkInternal.scope.launch {
						PaySdk.showLoading(resumeActivity)
						checkPayResult()
						PaySdk.hideLoading(resumeActivity)
					}
				}
			}
			(activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallback)
		}
		// The QR code is URL-encoded so it stays a single query parameter.
		val url = "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(qrCode)}"

		Logger.d("open alipay page\n$url")
		try {
			val uri = Uri.parse(url)
			val i = Intent(Intent.ACTION_VIEW, uri)
			// Started from PaySdk.context rather than the activity, which needs the new-task flag
			// outside an activity context.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			PaySdk.context.startActivity(i)
		} catch (e: Exception) {
			pendingCallback?.onFail(-1)
			pendingCallback = null
		}
	}

	private fun unregisterLifecycleCallback(activity: Activity) {
		if (lifecycleCallback != null) {
			(activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallback)
		}
		lifecycleCallback = null
	}

	private suspend fun checkPayResult() {
		Logger.d("next resume happen, start check pay result")
		var payResult = false
		// Runs four attempts (i = 0 to 3), each after a one-second delay, so polling gives up
		// after about four seconds without VIP.
		for (i in 0..3) {
			delay(1000)
			Logger.d("loop check pay result, retry count $i")
			val user =
				PaySdk.queryUser()
			if (user?.isVip == true) {
				payResult = true
				Logger.d("loop check pay result, pay success")
				break
			}
		}
		Logger.d("loop finish, payResult is $payResult")
		if (payResult) {
			Reporter.onEvent("pay_dg_suc")
			pendingCallback?.onSuccess()
		} else {
			Reporter.onEvent("pay_dg_fail_loop")
			pendingCallback?.onFail(-1)
		}
		// Cleared so each pending callback is reported at most once.
		pendingCallback = null
	}
}
