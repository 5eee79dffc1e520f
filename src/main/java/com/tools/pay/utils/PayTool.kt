/*
 * Caches whether the device's IP lies in a blocked area, as reported by a strategy request.
 * checkIp answers through a callback, from the cache or from a query launched on the pay SDK
 * scope; checkIpSync does the same from inside a coroutine. Both write the shared isIpBlack, which
 * only this object can set.
 */
package com.tools.pay.utils

import com.tools.pay.PayPreferences
import com.tools.pay.PaySdkInternal
import com.tools.pay.StrategyCallback
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object PayTool {

    val isNewUser: Boolean
        get() = PayPreferences.isNewUser

    var isIpBlack: Boolean? = null
        private set

    fun checkIp(
        force: Boolean = false,
        timeout: Long = 1500L,
        callback: ((Boolean?) -> Unit)? = null
    ) {
        // Unless forced, a cached non-null answer is returned at once without a request.
        if (!force) isIpBlack?.let {
            callback?.invoke(it)
            return
        }
        PaySdkInternal.scope.launch {
            // A timeout stores null, so the next unforced call queries again; with the default
            // 1500, a reply after 1.5 seconds is dropped.
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
            callback?.invoke(isIpBlack)
        }
    }

    suspend fun checkIpSync(
        force: Boolean = false,
        timeout: Long = 1500L
    ): Boolean? {
        if (force || isIpBlack == null) {
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
        }
        return isIpBlack
    }

    // Asks the strategy server whether the current IP belongs to a blocked area.
    suspend fun queryIpBlack(): Boolean? = suspendCancellableCoroutine<StrategyResult?> { continuation ->
        val request = okhttp3.Request.Builder()
            .url("https://pay-api.example/api/v1/client/strategy/ip/belong/black/area")
            .get()
            .build()
        // StrategyCallback resumes the continuation; isBlack of its result becomes the answer, or
        // null when the result is null.
        Request.getClient().newCall(request).enqueue(
            StrategyCallback(
                continuation = continuation,
            )
        )
    }?.isBlack
}
