/*
 * Posts the channel and auth code to the pay server's login path. On a successful answer that
 * carries a user, it stores that user in the SDK's user state and preferences before calling the
 * listener. Any failure, whether network or parse, ends in onError.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Logs the device's user in with a WeChat (channel 0) or Alipay (channel 1) auth code, exchanged by the pay server. */
internal object PayAuth {
    const val LOGIN_PATH = "/api/v1/user/auth/login"

    /**
     * A named TypeToken subclass keeps the generic type BaseResponse<User> available to Gson at
     * runtime.
     */
    private class UserResponseType : TypeToken<BaseResponse<User>>()

    suspend fun login(channel: Int, code: String, extra: Map<String, Any>?, listener: LoginListener?) {
        val body = mutableMapOf<String, Any?>("payChannel" to channel, "code" to code)
        /**
         * extra travels as a JSON string inside the body, not as a nested object.
         */
        extra?.let { body["extra"] = GsonProvider.gson.toJson(it) }
        val response = withContext(Dispatchers.IO) {
            // runCatching turns network and parse exceptions into a null response, which the else
            // branch then reports.
            runCatching {
                val request = okhttp3.Request.Builder()
                    .url(ApiUrlBuilder.appendAndGet(Request, StringBuilder(), LOGIN_PATH))
                    .post(body.toJsonBody()).build()
                Request.getClient().newCall(request).execute().use {
                    GsonProvider.gson.fromJson<BaseResponse<User>>(it.body?.string().orEmpty(), UserResponseType().type)
                }
            }.getOrNull()
        }
        val user = response?.result
        /**
         * Success needs both the server's flag and a non-null user, so a success flag with no
         * result still counts as a failure.
         */
        if (response?.isSuccess == true && user != null) {
            PaySdkInternal.userState.value = user
            PayPreferences.userId = user.id
            PayPreferences.isVip = user.isVip
            PayPreferences.isLogin = true
            listener?.onSuccess(user)
        } else {
            // Without a server message, the code falls back to PAY_RESULT_OTHER_ERROR and the info
            // to an empty string.
            listener?.onError(
                response?.message?.code ?: PaySdk.PAY_RESULT_OTHER_ERROR,
                response?.message?.messageInfo ?: "",
                PaySdk.context.getString(R.string.pay_sdk_login_fail)
            )
        }
    }
}
