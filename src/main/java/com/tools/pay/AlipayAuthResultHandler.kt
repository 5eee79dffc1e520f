/*
 * Turns an Alipay auth result into one listener callback. Status 9000 with result code 200 and a
 * non-empty auth code either logs in or passes the code on. Status 6001 reports a cancel with code
 * -2, and any other outcome reports a failure.
 */
package com.tools.pay

import com.tools.pay.entity.AliAuthResult

/**
 * 支付宝授权结果处理：成功时按回调类型登录或返回授权码，失败/取消时回调错误信息。
 */
internal class AlipayAuthResultHandler(
    private val mAuthResult: AliAuthResult,
    private val authListener: AuthResultListener?
) {
    suspend fun handle() {
        // The status is compared as text, so it is converted to a string before the checks.
        val resultStatus = mAuthResult.resultStatus.toString()
        if (resultStatus == "9000") {
            // A null auth code becomes empty, so it fails the check below and lands in the failure
            // branch.
            val authCode: String = mAuthResult.authCode ?: ""
            // A result code that is not numeric, such as "abc", is reported as -1 in the failure
            // callback.
            if (mAuthResult.resultCode == "200" && authCode.isNotEmpty()) {
                // Listeners of any other type, or a null listener, get no callback on success.
                when (val authCallback = authListener) {
                    is LoginListener -> {
                        PayAuth.login(
                            1, authCode,
                            null, authCallback
                        )
                    }

                    is AuthCodeListener -> {
                        authCallback.onSuccess(authCode)
                    }

                    else -> {}
                }
            } else {
                // 结果码异常或授权码为空，按授权失败回调
                authListener?.onError(
                    mAuthResult.resultCode.toIntOrNull() ?: -1,
                    "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
            }
        } else if (resultStatus == "6001") {
            // 授权已取消
            authListener?.onError(
                -2, "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel)
            )
        } else {
            // 其它状态按授权失败回调，错误码取自状态值
            authListener?.onError(
                resultStatus.toIntOrNull() ?: -1, "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
            )
        }
    }
}
