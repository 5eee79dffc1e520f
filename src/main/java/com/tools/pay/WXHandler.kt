/*
 * Host-side hooks for WeChat. handleIntent gets an incoming intent together with the event
 * handler, and onResp gets each WeChat response.
 */
package com.tools.pay

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Lets the host app see the WeChat callbacks that reach the SDK's entry activity. */
interface WXHandler {
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler)

    fun onResp(resp: BaseResp)
}
