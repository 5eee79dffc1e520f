/*
 * Sets up the app's SDKs in one pass, once the user has agreed to the privacy notice. It first
 * stores a device-derived token in PrefsStore, which the global, analytics, pay and anti-fraud
 * configs then read. initSdks then initializes global parameters, analytics, payment, phone login,
 * extra callbacks and the camera holder in that order. After that it marks itself done and
 * registers the lifecycle callbacks and the network status-code handler. initAntiFraud is reached
 * from several points and acts only when the remote switch reads 1. The companion creates a shared
 * instance from App.application on first access.
 */
package com.mivozo.camera

import android.app.Activity
import android.app.Application
import android.os.Build
import android.widget.Toast
import antifraud.AntiFraud
import com.common.pay.AppPayConfig
import com.common.pay.AutoRenewalConfig
import com.callaren.phonelogin.PhoneLoginHelper
import com.product.base.network.exception.StatusCodeException
import com.tencent.map.geolocation.TencentLocationManager
import com.tools.pay.PaySdk
import com.mivozo.camera.team.TeamIntroActivity
import analytics.Analytics
import analytics.AnalyticsConfig
import app.gl.camera.GlCameraxHolder
import device.DeviceUtils
import app.applog.AnalyticsReporter
import network.NetworkService
import app.network.ActivityTracker
import app.network.MediaFileUtils
import provider.ExtraCallbackProvider
import org.greenrobot.eventbus.EventBus
import app.team.TeamRefreshEvent
import app.core2.AppGlobals
import errors.ErrorReporter
import app.config.AppParams
import pay.PayHelper
import pay.BuildConfig as PayLogConfig
import device.DeviceUtils as DeviceIdHelper
import app.team.BaseTokenActivity
import app.team.TeamUtils
import app.login.api.KeyParams
import app.login.api.PhoneLoginParams
import app.login.api.ProtocolParams
import app.store.UserCache
import appcontext.AppContextHolder
import app.report.packet.ExtraCallbacks
import login.LoginConfig
import app.pay.ui2.RenewPageAction as BuyClickAction
import app.pay.ui2.VipServicePageAction as DismissAction
import app.pay.ui2.EventTrackingFunction
import actions.OpenMainAction
import app.pay.ui2.OpenPrivacyPolicyAction
import app.pay.ui2.OpenUserAgreementAction
import app.pay.ui2.ShowDialogAction as PayActivityStarter
import app.pay.ui2.DeviceInfoProvider as PrivacyProvider
import app.pay.ui2.ApiHeaderProvider as SessionCallback
import app.prefs2.PrefsStore
import java.util.Locale
import com.mivozo.camera.AppSDKInitializerInitPay7 as PayInitListener

internal class AppInitializer(val app: Application) {
    /**
     * Set to true only after GlCameraxHolder.init returns, so an exception earlier in initSdks
     * leaves it false and a later call starts over.
     */
    private var initialized = false
    
    /**
     * The PrefsStore instance is fetched on first access rather than when the initializer is
     * built.
     */
    private val sdkConfigLazy = lazy { PrefsStore.factory.getInstance(app) }
    
    internal val sdkConfig: PrefsStore get() = sdkConfigLazy.value

    fun initSdks() {
        if (initialized) return
        
        // Nothing is initialized until the privacy notice is agreed to; initialized stays false, so
        // a later call after consent runs the whole setup.
        if (!sdkConfig.isPrivacyAgreed()) return
        
        AppContextHolder.appContext = app
        
        // A null or empty token is replaced by the device id, so a fresh install has a stored
        // token before any config below reads it.
        if ((sdkConfig.getToken() ?: "").isEmpty()) {
            sdkConfig.setToken(DeviceIdHelper.getDeviceId(app))
        }
        
        val params = AppParams(token = sdkConfig.getToken() ?: "")
        val listener = SessionCallback(app, this)
        AppGlobals.init(app, params, listener, BuildConfig.DEBUG_LOG)
        TencentLocationManager.setUserAgreePrivacy(true)
        
        // onUserInfoReady calls initAntiFraud again, and it is also called right after
        // Analytics.init and after PayHelper.init. Each call re-checks the remote switch, so every
        // call that sees result 1 runs AntiFraud.init again.
        val analyticsConfig = AnalyticsConfig(
            upload = BuildConfig.DEBUG_LOG,
            token = sdkConfig.getToken() ?: "",
            onUserInfoReady = { initAntiFraud() }
        )
        Analytics.init(app, analyticsConfig)
        initAntiFraud()
        
        val autoRenewalConfig = AutoRenewalConfig(
            enableXh = BuildConfig.AUTO_RENEWAL_CHECK_XH_ENABLE,
            isVerify = BuildConfig.AUTO_RENEWAL_CHECK
        )
        val payConfig = AppPayConfig(
            umengAppKey = "YOUR_UMENG_APP_KEY",
            umengPushSecret = "YOUR_UMENG_PUSH_SECRET",
            autoRenewalConfig = autoRenewalConfig,
            activationCode = "",
            token = sdkConfig.getToken() ?: "",
            versionCode = 100070
        )
        
        // Each of these UI actions receives this initializer rather than the Application.
        val openTermsAction = OpenUserAgreementAction(this)
        val openPrivacyAction = OpenPrivacyPolicyAction(this)
        val buyClickAction = BuyClickAction(this)
        val dismissAction = DismissAction(this)
        val subInitListener = PayInitListener(this)
        val privacyProvider = PrivacyProvider(this)
        
        PayHelper.init(
            app = app,
            payConfig = payConfig,
            reportCallback = EventTrackingFunction,
            agreementClick = openTermsAction,
            privacyClick = openPrivacyAction,
            openMainCallback = OpenMainAction,
            onBuyClick = buyClickAction,
            vipServiceClick = dismissAction,
            onPayActivityStart = PayActivityStarter,
            initListener = subInitListener,
            privacyProvider = privacyProvider
        )
        
        initAntiFraud()
        
        // The login token is taken from PaySdk, not from PrefsStore, and this runs after
        // PayHelper.init.
        val loginConfig = LoginConfig(token = PaySdk.getDeviceToken())
        PhoneLoginHelper.init(
            app = app,
            params = PhoneLoginParams(
                pkg = loginConfig.pkg,
                versionCode = loginConfig.versionCode,
                versionName = loginConfig.versionName,
                phoneChannel = loginConfig.phoneChannel,
                tk = loginConfig.tk,
                isLogined = UserCache.loadUser()?.paymentThirdPlatformUserId?.let { 
                    it.isNotEmpty() 
                } ?: PaySdk.isLogin()
            ),
            isDebug = PayLogConfig.LOG_ENABLED,
            keyParams = KeyParams(key = loginConfig.key, useDebugBaseUrl = PayLogConfig.LOG_ENABLED),
            protocolParams = ProtocolParams(
                userProtocolUrl = loginConfig.userProtocolUrl,
                privacyProtocolUrl = loginConfig.privacyProtocolUrl
            )
        )
        PhoneLoginHelper.setOneKeyUiLayout(-1)
        PhoneLoginHelper.setSmsUiStyle(-1, -1, -1)
        // Bottom buttons are only shown on Huawei devices
        PhoneLoginHelper.setBottomBtnShow(
            (Build.MANUFACTURER.lowercase(Locale.ROOT) == "huawei") to (Build.MANUFACTURER.lowercase(Locale.ROOT) == "huawei")
        )
        PhoneLoginHelper.showPrivateDialogForHuawei = true
        
        // Registration is skipped if applicationContext is null. apply sets code on the callback
        // object before it is passed.
        app.applicationContext?.let {
            ExtraCallbacks.register(
                context = it,
                extraCallback = ExtraCallbackProvider.callback.apply {
                    code = 1004
                }
            )
        }
        
        // Camera errors are forwarded to ErrorReporter.
        GlCameraxHolder.init(app) { ErrorReporter.report(it) }
        // This is set before the registrations below, so a second initSdks call cannot register
        // ActivityTracker or the observer twice.
        initialized = true
        
        // ActivityTracker must be registered for handleStatusCodeException, which reads its
        // activities list and inBackground flag.
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        NetworkService.statusCodeHandler = ::handleStatusCodeException
        MediaFileUtils.appName = app.getString(R.string.hqsyxj_app_a_n)
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks.value)
    }

    /**
     * Lazy, so this initializer creates and registers at most one observer.
     */
    private val lifecycleCallbacks = lazy { ActivityLifecycleObserver(this) }

    internal fun initAntiFraud() {
        // Anti-fraud is only started when the remote switch is set to 1
        if (AnalyticsReporter.getRemoteConfig()?.result != 1) return
        
        val context = app
        val deviceId = DeviceUtils.getDeviceId(context)
        val token = sdkConfig.getToken() ?: ""
        AntiFraud.init(context, deviceId, token)
    }

    // A 403 while a team page is in front means the team is no longer usable
    private fun handleStatusCodeException(exception: StatusCodeException) {
        // The front activity is taken as the last tracked one that is not finishing.
        val currentActivity: Activity? = ActivityTracker.activities.lastOrNull { !it.isFinishing }
        // Only a 403 arriving while the app is in the foreground with a live activity is handled.
        // Other codes, background state or an empty tracker are ignored.
        if (!ActivityTracker.inBackground && currentActivity != null && exception.statusCode == 403) {
            val isInTeam = currentActivity is BaseTokenActivity
            // The order is: toast on the current activity, clear the stored team, open the team
            // intro page, then post TeamRefreshEvent so subscribers reload.
            if (isInTeam) {
                Toast.makeText(currentActivity, R.string.team_disabled_tip, Toast.LENGTH_SHORT).show()
                TeamUtils.clearTeam()
                TeamIntroActivity.Launcher.start(currentActivity)
                EventBus.getDefault().post(TeamRefreshEvent())
            }
        }
    }

    companion object {
        /**
         * Built on first read of instance, so App.application must already be set by then.
         */
        private val instanceHolder = lazy { 
            AppInitializer(App.application)
        }

        val instance: AppInitializer by instanceHolder
    }
}
