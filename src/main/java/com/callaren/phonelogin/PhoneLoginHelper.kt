package com.callaren.phonelogin

import android.app.Application

/** The phone-login module's entry: the application it runs in and its log switch. */
object PhoneLoginHelper {
    @get:JvmName("getApplication\$phoneloginlib_release")
    internal lateinit var application: Application

    private var logPrint = false

    @JvmStatic
    fun isLogPrint() = logPrint
}
