/*
 * Cancels a subscription from the subscription info screen and picks a follow-up dialog from the
 * response. The success and pending dialogs both reload the subscription list when they close. A
 * failure shows a prompt for the channel, which can open the Alipay settings page or the Huawei
 * subscription page. The loading indicator is shown before the request and hidden before any
 * dialog appears.
 */
package com.tools.pay

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.tools.pay.net.BaseResponse
import com.tools.pay.platform.Huawei
import com.tools.pay.ui.SubInfoActivity

internal class SubInfoLoader(private val activity: SubInfoActivity) {

    companion object {
        /**
         * 打开支付宝设置页
         */
        fun openAlipaySettings(view: View) {
            PaySdk.openAlipaySettingPage()
        }

        /**
         * 华为取消失败时引导打开华为订阅管理页。
         */
        fun openHuaweiSubscription(activity: SubInfoActivity, view: View) {
            runCatching {
                val huaweiClass = Huawei::class.java
                val huaweiInstance = huaweiClass.getField("INSTANCE").get(null)
                // Finds the singleton and its method by reflection. Any failure in the lookup or
                // the call is only printed.
                val method = huaweiClass.getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java)
                method.invoke(huaweiInstance, activity, null)
            }.onFailure { it.printStackTrace() }
        }

        /**
         * 取消成功弹窗关闭后刷新订阅列表。
         */
        fun onDialogDismissed(activity: SubInfoActivity, dialog: DialogInterface) {
            activity.loadSubscriptions()
        }

        /**
         * 处理中弹窗关闭后刷新订阅列表。
         */
        fun onDoingDialogDismissed(activity: SubInfoActivity, dialog: DialogInterface) {
            activity.loadSubscriptions()
        }
    }

    /**
     * 取消订阅，并按接口返回结果弹窗提示。
     */
    suspend fun cancelSubscription() {
        PaySdk.showLoading(activity)
        // A missing, non-numeric or non-positive title gives 0. For example, "123" cancels by id
        // 123, while "abc" cancels by channel index.
        val subId = activity.pendingTitle?.toLongOrNull() ?: 0L
        val response: BaseResponse<Boolean>? = if (subId > 0L) {
            PaySdk.cancelSubscribeBySubId(subId)
        } else {
            PaySdk.cancelSubscribe(activity.channelIndex)
        }
        // Loading is hidden before any dialog, whatever the outcome.
        PaySdk.hideLoading(activity)
        // Success needs a non-null response, a successful message and a result of exactly true. A
        // null or false result falls through to the other branches.
        if (response != null && response.message?.isSuccess() == true && response.result == true) {
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
                .setConfirmButton(activity.getString(R.string.ok), null)
                .apply {
                    // Closing the dialog reloads the subscription list so the screen reflects the
                    // cancellation.
                    setOnDismissListener { dialog -> onDialogDismissed(activity, dialog) }
                }
                .show()
        } else if (response?.message?.messageInfo == "H4041") {
            AlertDialogBuilder(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                .setConfirmButton(activity.getString(R.string.ok), null)
                .apply {
                    setOnDismissListener { dialog -> onDoingDialogDismissed(activity, dialog) }
                }
                .show()
        } else {
            // Channel 1 offers the Alipay settings page, 5 the Huawei subscription page, and every
            // other channel a plain notice.
            when (activity.channelIndex) {
                1 -> {
                    AlertDialogBuilder(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                        .setConfirmButton(activity.getString(R.string.pay_sdk_open_alipay)) { view -> openAlipaySettings(view) }
                        .show()
                }

                5 -> {
                    AlertDialogBuilder(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_huawei_sub_fail))
                        .setConfirmButton(activity.getString(R.string.pay_sdk_open_huawei)) { view -> openHuaweiSubscription(activity, view) }
                        .show()
                }

                else -> {
                    AlertDialogBuilder(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail_toast))
                        .setConfirmButton(activity.getString(R.string.ok), null)
                        .show()
                }
            }
        }
    }
}
