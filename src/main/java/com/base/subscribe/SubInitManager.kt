/*
 * Sets up the subscription module at app start. init stores the Application, SubConfig and
 * device-id provider in this singleton, registers a default-network callback, configures the
 * analytics reporter, initialises the payment SDK, and finally calls the listener's OAID and
 * anti-fraud hooks. initFunReport builds an AppConfig and lets ExperimentUtil.checkAppName decide
 * whether reporting happens at all. When it passes, it publishes context and config on
 * AnalyticsReporter, sends one-off environment events (install attribution, device model,
 * debuggable and debugger, USB charging, root, hook frames, emulator score, accessibility
 * services, VPN, developer settings), then starts the reporter once an OAID is known. application
 * and subConfig are lateinit, so init must run before appContext, isForceLoginPay or either
 * private initialiser is used.
 */
package com.base.subscribe

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import app.applog.AcbChecker
import app.applog.AnalyticsReporter
import app.applog.AppConfig
import app.applog.DeviceIdentifier
import app.applog.ExperimentUtil
import app.applog.NetworkUtils
import app.applog.PrefsHelper
import com.base.subscribe.bean.HonorInitConfig
import com.base.subscribe.manager.SkuDataHolder
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.Env
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest
import device.DeviceUtils
import login.LoginFragment
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils
import subscribe.ui.NetworkStateChecker
import app.util2.ReportLogger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Locale

@Keep
object SubInitManager {
    /**
     * Set only by init and read by appContext and both initialisers; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var application: Application
    /**
     * Has the same lifetime as application; isForceLoginPay reads it, so calling that before init
     * throws.
     */
    internal lateinit var subConfig: SubConfig
    private var TAG: String = "SubInitManager"
    var initListener: InitListener? = null
    /**
     * Copied into AppConfig.deviceIdentifier by initFunReport; null is accepted and stays null
     * when init's default argument is used.
     */
    var privacyProvider: DeviceIdentifier? = null
    /**
     * Mirrors SubConfig.isDebug and is writable only inside this object, by init.
     */
    var isDeBug: Boolean = false
        private set
    /**
     * Resolved on every access rather than cached, so it throws until init has assigned
     * application.
     */
    internal val appContext: Context
        @JvmName("getAppContext\$page_subscribe_release")
        get() = application.applicationContext

    /**
     *  内购SDK初始化
     */
    fun init(app: Application, config: SubConfig, initListener: InitListener, privacyProvider: DeviceIdentifier? = null) {
        // The fields are assigned first because initFunReport and initPaySdk read application,
        // subConfig and privacyProvider from here instead of taking them as arguments.
        this.application = app
        this.subConfig = config
        this.privacyProvider = privacyProvider
        this.isDeBug = config.isDebug
        if (config.isDebug) {
            // Only debug builds log the whole config, through its toString.
            AppLog2.log(TAG, "配置项参数 config->${config}")
        }
        // The phone-login side (AppUtils, BasePrefs) reads the same Application.
        PhoneLoginHelper.application = application
        this.initListener = initListener

        // The value is read and discarded, so this line only matters for any side effect of the
        // access before getNetworkStateChecker is called.
        NetworkStateChecker.instanceLazy
        val stateChecker = AppUtils.getNetworkStateChecker()
        val networkCallback = stateChecker.networkCallback
        // registerDefaultNetworkCallback needs API 24 (N), so older devices, and checkers without
        // a callback, skip registration; nothing in this object unregisters it.
        if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stateChecker.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }

        // Order matters: initFunReport throws on an empty token, so a missing baseTk aborts init
        // before the pay SDK or the listener hooks run.
        initFunReport(subConfig.isDebug, subConfig.versionCode)
        initPaySdk(subConfig.env, subConfig.isDebug, subConfig.honorInitConfig)
        // The listener hooks run last, after both SDKs have been set up.
        initListener.initOaId()
        initListener.initAntiFraud()
    }

    /**
     * Builds the reporter config from subConfig and privacyProvider and sends the startup events;
     * isDebug only switches logging, and versionCode is not read here.
     */
    private fun initFunReport(isDebug: Boolean, versionCode: Int) {
        val token = subConfig.baseTk
        AppLog2.log(TAG, "token = {$token}")
        // Handed to config.serviceClasses as an empty list; nothing is added to it here.
        val serviceClasses: MutableList<Class<*>?> = java.util.ArrayList()
        val callback = ReportCallback()
        val deviceIdProvider = privacyProvider
        // Checked before any AnalyticsReporter state is set; a null or empty token throws
        // RuntimeException, which propagates out of init.
        if (TextUtils.isEmpty(token)) {
            throw RuntimeException("token 不能为空")
        }
        val config = AppConfig()
        config.appKey = token
        // A null appName is also what checkAppName receives below.
        config.appName = null
        config.initConfig = callback
        config.serviceClasses = serviceClasses
        config.enableLog = isDebug
        config.enableEncrypt = true
        // Because enableAb is false, the prefs clear guarded by it below never runs with this
        // config.
        config.enableAb = false
        config.channel = null
        config.versionName = null
        config.deviceIdentifier = deviceIdProvider
        // An empty server URL becomes a null host.
        config.host = app.config.AppConfig.serverUrl.ifEmpty { null }
        config.enableDefault = true
        // region is used as the OAID at the end of this method; since it is null here, the OAID is
        // always fetched through DeviceUtils.
        config.region = null // 调用方传oaId
        // When this check fails nothing below runs: no events are sent, LoginFragment.init is
        // skipped and AnalyticsReporter.start is never called.
        if (ExperimentUtil.checkAppName(application, config.appName)) {
            AnalyticsReporter.context = application
            AnalyticsReporter.config = config
            if (config.enableAb) {
                PrefsHelper.getPrefs().edit().clear().apply()
            }

            val manufacturer = Build.MANUFACTURER
            ReportLogger.debug("queryAttribution Build.MANUFACTURER = $manufacturer")
            val globalParams: MutableMap<String, Any?> = HashMap()
            // The manufacturer match ignores case; on other devices xh_alive is sent with an empty
            // map.
            if (manufacturer.equals("huawei", ignoreCase = true)) {
                val params: MutableMap<String, Any?> = HashMap()
                val ctx = AnalyticsReporter.context
                val contentResolver: ContentResolver = ctx.getContentResolver()
                val uri: Uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
                val projection: Array<String?>? = null
                val selection: String? = null
                // The package name is passed as the only selection argument, while selection
                // itself stays null.
                var selectionArgs: Array<String?>? = arrayOfNulls(1)
                selectionArgs!![0] = ctx.getPackageName()
                val sortOrder: String? = null
                // Any exception from the query or the column reads is caught below and only
                // logged, leaving params empty.
                try {
                    contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
                        .use { cursor ->
                            if (cursor != null) {
                                ReportLogger.debug("HuaweiAttribution query success.")
                                cursor.moveToFirst()
                                // Columns 1 to 5 are read by position; with 4 or fewer columns no
                                // fields are collected.
                                if (cursor.getColumnCount() > 4) {
                                    val enterAgTime: String? = cursor.getString(1)
                                    val installTime: String? = cursor.getString(2)
                                    val downloadTime: String? = cursor.getString(3)
                                    val trackId: String? = cursor.getString(4)
                                    val referrer: String? = cursor.getString(5)
                                    ReportLogger.logParts(
                                        "HuaweiAttribution enterAgTime =", enterAgTime,
                                        ", installTime =", installTime,
                                        ", downloadTime =", downloadTime,
                                        ", trackId =", trackId,
                                        ", referrer =", referrer
                                    )
                                    params["enterAgTime"] = enterAgTime
                                    params["installTime"] = installTime
                                    params["downloadTime"] = downloadTime
                                    params["referrer"] = referrer
                                    params["trackId"] = trackId
                                } else {
                                    ReportLogger.debug("HuaweiAttribution query success, but not support.")
                                }
                            } else {
                                ReportLogger.debug("HuaweiAttribution query failed. cursor = null")
                            }
                        }
                } catch (e: Exception) {
                    val stacktrace = Log.getStackTraceString(e)
                    ReportLogger.logParts("HuaweiAttribution query failed. exception =", stacktrace)
                }
                // Sent only when at least one field was read, and with true as the third argument,
                // unlike every other event in this method.
                if (!params.isEmpty()) AnalyticsReporter.reportEvent(
                    "huawei_attribution",
                    params,
                    true
                )
                // The same fields are merged into the xh_alive payload, so on matching devices it
                // carries the attribution data too.
                globalParams.putAll(params)
            }
            AnalyticsReporter.reportEvent("xh_alive", globalParams, false)
            // Stores the send time of xh_alive in prefs.
            PrefsHelper.setEventTime("xh_alive", System.currentTimeMillis())
            val deviceInfo: MutableMap<String, Any?> = HashMap()
            deviceInfo["model"] = Build.MODEL
            deviceInfo["manu"] = Build.MANUFACTURER
            AnalyticsReporter.reportEvent("xh_device", deviceInfo, false)
            // Checks the app's own debuggable flag; a live debugger is checked separately on the
            // next test.
            if (0 != (AnalyticsReporter.context
                    .getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE)
            ) {
                AnalyticsReporter.reportEvent("xh_is_db_mode", null, false)
            }
            if (Debug.isDebuggerConnected()) {
                AnalyticsReporter.reportEvent("xh_is_debugger_cond", null, false)
            }
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Registering a null receiver for the sticky battery intent returns the last broadcast
            // without subscribing to further ones.
            val batteryStatus: Intent? =
                AnalyticsReporter.context.registerReceiver(null, ifilter)
            if (batteryStatus != null) {
                val plugged: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                // Only USB counts: AC or wireless power, or -1 when the extra is missing, sends
                // nothing.
                if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    AnalyticsReporter.reportEvent("xh_is_plugged_usb", null, false)
                }
            }
            val roSecure: String? = ExperimentUtil.getProp("ro.secure")
            // Either ro.secure equal to "0" or ExperimentUtil.isRooted is enough to report.
            if ("0" == roSecure || ExperimentUtil.isRooted()) {
                AnalyticsReporter.reportEvent("xh_is_root", null, false)
            }
            // The exception is never thrown; it only captures the current call stack so that its
            // frames can be scanned for the bridge class name.
            val exception = Exception("gg")
            val stes: Array<StackTraceElement> = exception.getStackTrace()
            var isXposed: Boolean = false
            for (stackElement in stes) {
                val bridgeStackClassName = "de.robv.android.xposed.XposedBridge"
                if (stackElement.getClassName().contains(bridgeStackClassName)) {
                    isXposed = true
                    break
                }
            }
            if (isXposed) {
                AnalyticsReporter.reportEvent("xh_is_xposed_ext", null, false)
            }
            // AnalyticsReporter.context was assigned above, so this guard fires only if it reads
            // back null.
            val context: Context = AnalyticsReporter.context
                ?: throw IllegalArgumentException("context must not be null")
            var isEmulator: Boolean = false
            var suspectCount: Int = 0
            // A matching property marks an emulator at once; a missing one only adds to the suspect count
            run detect@{
                // Each property check either ends detection with a match or adds one to
                // suspectCount when the property is null; a non-null, non-matching value adds
                // nothing.
                val string: String? = ExperimentUtil.getProp("ro.hardware")
                if (string == null) {
                    suspectCount++
                } else {
                    when (string.lowercase(Locale.getDefault())) {
                        "vbox86", "nox", "vbox", "ttvm", "android_x86", "intel", "cancro" -> {
                            isEmulator = true
                            // return@detect leaves the run block at once, skipping the remaining
                            // checks and the threshold, so suspectCount keeps only what had been
                            // counted so far.
                            return@detect
                        }
                    }
                }
                val lowerCase = ExperimentUtil.getProp("ro.build.flavor")
                if (lowerCase == null) {
                    suspectCount++
                } else if (lowerCase.lowercase(Locale.getDefault())
                        .contains("vbox") || lowerCase.lowercase(Locale.getDefault())
                        .contains("sdk_gphone")
                ) {
                    isEmulator = true
                    return@detect
                }
                val lowerCase3 = ExperimentUtil.getProp("ro.product.model")
                if (lowerCase3 == null) {
                    suspectCount++
                } else if (lowerCase3.lowercase(Locale.getDefault())
                        .contains("google_sdk") || lowerCase3.lowercase(Locale.getDefault())
                        .contains("emulator") || lowerCase3.lowercase(Locale.getDefault())
                        .contains("android sdk built for x86")
                ) {
                    isEmulator = true
                    return@detect
                }
                val lowerCase4 = ExperimentUtil.getProp("ro.product.manufacturer")
                if (lowerCase4 == null) {
                    suspectCount++
                } else if (lowerCase4.lowercase(Locale.getDefault())
                        .contains("genymotion") || lowerCase4.lowercase(Locale.getDefault())
                        .contains("netease")
                ) {
                    isEmulator = true
                    return@detect
                }
                val lowerCase5 = ExperimentUtil.getProp("ro.product.board")
                if (lowerCase5 == null) {
                    suspectCount++
                } else if (lowerCase5.lowercase(Locale.getDefault())
                        .contains("android") || lowerCase5.lowercase(Locale.getDefault())
                        .contains("goldfish")
                ) {
                    isEmulator = true
                    return@detect
                }
                val lowerCase6 = ExperimentUtil.getProp("ro.board.platform")
                if (lowerCase6 == null) {
                    suspectCount++
                } else if (lowerCase6.lowercase(Locale.getDefault()).contains("android")) {
                    isEmulator = true
                    return@detect
                }
                val lowerCase7: String? =
                    ExperimentUtil.getProp("gsm.version.baseband")
                if (lowerCase7 == null) {
                    suspectCount++
                } else if (lowerCase7.contains("1.0.0.0")) {
                    isEmulator = true
                    return@detect
                }
                // Missing camera-flash, camera or Bluetooth features only raise suspicion; none of
                // them marks an emulator on its own.
                if (!context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                ) {
                    suspectCount++
                }
                if (!context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA)
                ) {
                    suspectCount++
                }
                if (!context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                ) {
                    suspectCount++
                }
                val raw = "cat /proc/self/cgroup"
                var process: Process? = null
                var bos: BufferedOutputStream? = null
                var bis: BufferedInputStream? = null
                var cat: String? = null
                try {
                    // Starts a shell, writes the cat command to its stdin and closes it so the
                    // shell can exit and waitFor return; the output is read afterwards, and any
                    // failure leaves cat null.
                    process = Runtime.getRuntime().exec("sh")
                    bos = BufferedOutputStream(process.getOutputStream())
                    bis = BufferedInputStream(process.getInputStream())
                    bos.write(raw.toByteArray())
                    bos.write('\n'.code)
                    bos.flush()
                    bos.close()
                    process.waitFor()
                    cat = ExperimentUtil.readStream(bis)
                } catch (ignored: Exception) {
                } finally {
                    if (bos != null) {
                        try {
                            bos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (bis != null) {
                        try {
                            bis.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    process?.destroy()
                }
                // Only a null result counts; output that was read but is empty does not.
                if (cat == null) {
                    suspectCount++
                }
                // Worked example: null ro.hardware, no flash, no camera and a failed cgroup read
                // give 4, above 3, so the device is marked an emulator; with exactly 3 it is
                // reported only as a suspect.
                if (suspectCount > 3) {
                    isEmulator = true
                }
            }
            if (isEmulator) {
                AnalyticsReporter.reportEvent("xh_is_emulator", null, false)
            } else {
                // Every device not marked an emulator sends xh_maybe_emulator, even when
                // suspectCount is 0.
                val suspectInfo: MutableMap<String, Any?> = HashMap()
                suspectInfo["suspectCount"] = suspectCount
                AnalyticsReporter.reportEvent("xh_maybe_emulator", suspectInfo, false)
            }
            val acbPackages = AcbChecker.getAccessibilityServices(
                AnalyticsReporter.context
            )
            if (!acbPackages.isEmpty()) {
                val extra: MutableMap<String?, Any?> = java.util.HashMap<String?, Any?>()
                val sb = StringBuilder()
                for (acbPackage in acbPackages) {
                    sb.append(acbPackage).append(",")
                }
                // The StringBuilder is stored with a trailing comma, for example "a,b," for two
                // packages.
                extra["acb_ss"] = sb
                AnalyticsReporter.reportEvent(
                    "xh_is_acb_enabled",
                    extra,
                    false
                )
            }
            // The interface-level and active-network VPN checks report separate events, so both
            // can fire.
            if (NetworkUtils.isVpnInterfaceUp()) {
                AnalyticsReporter.reportEvent("xh_is_vpn2", null, false)
            }
            if (NetworkUtils.isVpnNetworkActive(
                    AnalyticsReporter.context
                )
            ) {
                AnalyticsReporter.reportEvent("xh_is_vpn", null, false)
            }
            // A missing setting reads as the default 0 and counts as disabled.
            if (Settings.Secure.getInt(
                    AnalyticsReporter.context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) != 0
            ) {
                AnalyticsReporter.reportEvent("xh_is_development_enabled", null, false)
            }
            if (Settings.Secure.getInt(
                    AnalyticsReporter.context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0
                ) != 0
            ) {
                AnalyticsReporter.reportEvent("xh_is_adb_enabled", null, false)
            }
            // Called only inside the app-name gate, after all the environment events.
            LoginFragment.init()
            // A null region becomes an empty OAID, which selects the fetch path below.
            AnalyticsReporter.oaid = if (config.region == null) "" else config.region!!
            if (TextUtils.isEmpty(AnalyticsReporter.oaid)) {
                // start runs from the fetch callback once the OAID has been stored, with a null
                // result stored as empty; until then the reporter has not been started.
                DeviceUtils.fetchOaid(application) { AnalyticsReporter.oaid = it ?: ""; AnalyticsReporter.start() }
            } else {
                Log.d("XHReportSdk", "初始化传入oaid=" + AnalyticsReporter.oaid)
                AnalyticsReporter.start()
            }
        }
    }

    /**
     * paySdk init
     */
    private fun initPaySdk(env: Env, isDeBug: Boolean, honorInitConfig: HonorInitConfig? = null) {
        // Uses the same server URL as the reporter, with an empty value passed as null.
        PaySdk.init(
            application,
            PayConfig(isDeBug, env, app.config.AppConfig.serverUrl.ifEmpty { null }, false, pushConfig = subConfig.pushConfig)
        )
        // 荣耀服务初始化
        if (PaySdkManager.isSupportHonorPay() && honorInitConfig != null) {
            // Honor services start only when PaySdkManager reports support and a HonorInitConfig
            // was supplied; otherwise this block is skipped without error.
            PaySdk.initHonor(
                honorInitConfig.appId,
                honorInitConfig.cpId,
                honorInitConfig.callback
            )
            // Sandbox mode follows the debug flag and is set after initHonor.
            PaySdk.setHonorSandBoxTest(isDeBug)
        }
    }

    fun isForceLoginPay(): Boolean {
        // Reads subConfig, so it throws if called before init.
        return subConfig.isForceLoginPay
    }

    /**
     * 是否在结果为空的时候，允许外部获取商品数据
     */
    fun setAllowExternalEmpty(allow: Boolean) {
        // Passes straight through to SkuDataHolder and does not touch this object's state, so it
        // works before init.
        SkuDataHolder.setAllowExternalEmpty(allow)
    }

}
