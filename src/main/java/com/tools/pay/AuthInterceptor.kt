/*
 * OkHttp interceptor that registers the device again on a 401 and replays the same request once.
 */
package com.tools.pay

import com.tools.pay.net.Request
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the pay server answers 401 (it no longer knows this device), registers the device again and retries the
 * call once. Registration itself and logout do not pass through it.
 */
internal class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Requests carrying the register header are returned as they are, so a failing
        // registration does not loop back into itself.
        if (response.code != 401 || request.header(Request.HEAD_REGISTER) != null) {
            return response
        }
        response.close()
        PayPreferences.hasRegister = Request.login()
        return chain.proceed(request)
    }
}
