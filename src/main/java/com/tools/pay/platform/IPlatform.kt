/*
 * Defines what each pay channel implements: login and pay are required, while init and
 * configureSkus default to doing nothing.
 */
package com.tools.pay.platform

import android.content.Context
import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku

/** A pay channel (WeChat, Alipay, H5 …), registered in PlatformRegistry under its [payChannel]. */
interface IPlatform {
    val payChannel: Int

    fun init(context: Context) {}

    fun login(request: LoginRequest, listener: LoginListener?)

    fun pay(request: PayRequest, callback: PayCallback)

    fun configureSkus(refreshAll: Boolean, skus: List<Sku>) {}
}
