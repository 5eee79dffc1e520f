/*
 * Holds the phone-login module's shared state as a singleton. init stores the application, params,
 * keys and protocol URLs, and it must run before any page or request reads them, because those
 * fields are lateinit. Hosts then set page layouts, styles, button visibility and the result
 * callback through the setters or the fields. startOneKeyLogin builds the number-auth helper and
 * page host, keeps them in PreLoginState and asks for a token. closeLoginPage later uses that
 * stored helper and the tracked top activity to close both login screens.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import app.login.api.KeyParams
import app.login.api.PhoneLoginCallback
import app.login.api.PhoneLoginParams
import app.login.api.ProtocolParams
import app.login.auth.PreLoginState
import app.phonelogin.ui.ActivityTracker
import app.phonelogin.ui.AuthCallbackListener
import app.phonelogin.ui.AuthPageHost
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tools.pay.GsonProvider
import com.tools.pay.net.Request
import java.lang.ref.WeakReference
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The phone-login module's entry: its settings, the login server, the callback that gets the results, and the start of
 * the one-key login (which falls back to the SMS pages).
 */
object PhoneLoginHelper {
    /**
     * The getter gets the JVM name given here. Reading the field before init throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getApplication\$phoneloginlib_release")
    internal lateinit var application: Application

    /**
     * Only init writes this, and isLogPrint reads it.
     */
    private var logPrint = false

    /**
     * The code page reads these params for every SMS request, and the no-SMS page reads the
     * protocol URLs below. Both throw if init has not run.
     */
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

    /** Whether the Ali, WeChat and Honor login buttons show on the one-key page (first) and the SMS page (second). */
    var mAliBtnPair = false to false
    var mWeiXinBtnPair = false to false
    var mHonorBtnPair = false to false

    /** Huawei devices ask for privacy consent in a dialog before logging in. */
    var showPrivateDialogForHuawei = false

    /** Whether the user ticked the agreement on the SMS page. */
    var smsPrivacyState = false

    /** Hook for a host that shows its own loading dialog; nothing sets it here. */
    var mLoadDialogCallback: (() -> Unit)? = null

    /** Whether the user ticked the agreement on the one-key auth page. */
    var oneKeyPrivacyState = false
        private set

    /** Whether the one-key auth page hides its SMS login entry. */
    var showNoSmsLogin = false

    /** The resumed activity (ActivityTracker). */
    var topActivity: WeakReference<Activity>? = null

    /** Where login results and button clicks go (setLoginCallBack). */
    @get:JvmName("getPlCallback")
    var mPlCallback: PhoneLoginCallback? = null

    /** The login server: the pay server's base URL (read at each call, as the pay SDK does). */
    val mRetrofit: Retrofit?
        get() = Retrofit.Builder().baseUrl(Request.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build()

    /**
     * Each call registers another ActivityTracker, so init is meant to run once, from the
     * Application.
     */
    fun init(app: Application, params: PhoneLoginParams, isDebug: Boolean, keyParams: KeyParams, protocolParams: ProtocolParams) {
        application = app
        this.params = params
        logPrint = isDebug
        this.keyParams = keyParams
        mProtocolParams = protocolParams
        // Registered on the application, the tracker sees every activity started from here on.
        app.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    fun setOneKeyUiLayout(layoutRes: Int) {
        oneKeyLayoutRes = layoutRes
    }

    fun setSmsUiStyle(phoneStyleRes: Int, verifyStyleRes: Int, noSmsStyleRes: Int) {
        mPhoneStyleRes = phoneStyleRes
        this.verifyStyleRes = verifyStyleRes
        this.noSmsStyleRes = noSmsStyleRes
    }

    /**
     * Only the Huawei pair has a setter. The Ali, WeChat and Honor pairs are assigned directly.
     */
    fun setBottomBtnShow(huaweiBtn: Pair<Boolean, Boolean>) {
        mHuaweiBtnPair = huaweiBtn
    }

    /** Opens the one-key auth page; when it can't get a token, the SMS login opens instead. */
    fun startOneKeyLogin(activity: Activity) {
        // The listener and page host keep this activity, so the auth flow is tied to the caller's
        // screen.
        val listener = AuthCallbackListener(activity)
        val helper = PhoneNumberAuthHelper.getInstance(activity, listener)
        // The helper is stored so that closeLoginPage can quit the auth page later.
        PreLoginState.authHelper = helper
        PreLoginState.config = AuthPageHost(activity, helper, 0)
        // The timeout is in milliseconds, so the number-auth SDK gets 5 s to return a token.
        helper.getLoginToken(activity, 5000)
    }

    /** Closes the auth page and the SMS login, if open. */
    fun closeLoginPage() {
        // If no one-key login has started, authHelper is null and nothing is quit. The SMS login
        // is finished only when it is the tracked top activity.
        PreLoginState.authHelper?.quitLoginPage()
        (topActivity?.get() as? PlNoteLoginActivity)?.finish()
    }

    /**
     * This is the public way to record consent, since the property's setter is private.
     */
    fun setOneKeyPrivacyState(agreed: Boolean) {
        oneKeyPrivacyState = agreed
    }

    fun setLoginCallBack(callback: PhoneLoginCallback?) {
        mPlCallback = callback
    }

    /**
     * Lets Java callers use PhoneLoginHelper.isLogPrint() without going through INSTANCE.
     */
    @JvmStatic
    fun isLogPrint() = logPrint
}
