package com.callaren.phonelogin

import android.app.Application
import app.login.api.KeyParams
import app.login.api.PhoneLoginParams
import app.login.api.ProtocolParams

/** The phone-login module's entry: the application it runs in and its log switch. */
object PhoneLoginHelper {
    @get:JvmName("getApplication\$phoneloginlib_release")
    internal lateinit var application: Application

    private var logPrint = false

    lateinit var params: PhoneLoginParams
    lateinit var keyParams: KeyParams
    lateinit var mProtocolParams: ProtocolParams

    /** Layout of the one-key login page; -1 keeps the module's own. */
    var oneKeyLayoutRes = -1

    /** Styles of the phone, code and no-SMS pages; -1 keeps the module's own. */
    var mPhoneStyleRes = -1
    var verifyStyleRes = -1
    var noSmsStyleRes = -1

    /** Whether the Huawei login button shows on the one-key page (first) and the SMS page (second). */
    var mHuaweiBtnPair = false to false

    /** Huawei devices ask for privacy consent in a dialog before logging in. */
    var showPrivateDialogForHuawei = false

    fun init(app: Application, params: PhoneLoginParams, isDebug: Boolean, keyParams: KeyParams, protocolParams: ProtocolParams) {
        application = app
        this.params = params
        logPrint = isDebug
        this.keyParams = keyParams
        mProtocolParams = protocolParams
    }

    fun setOneKeyUiLayout(layoutRes: Int) {
        oneKeyLayoutRes = layoutRes
    }

    fun setSmsUiStyle(phoneStyleRes: Int, verifyStyleRes: Int, noSmsStyleRes: Int) {
        mPhoneStyleRes = phoneStyleRes
        this.verifyStyleRes = verifyStyleRes
        this.noSmsStyleRes = noSmsStyleRes
    }

    fun setBottomBtnShow(huaweiBtn: Pair<Boolean, Boolean>) {
        mHuaweiBtnPair = huaweiBtn
    }

    @JvmStatic
    fun isLogPrint() = logPrint
}
