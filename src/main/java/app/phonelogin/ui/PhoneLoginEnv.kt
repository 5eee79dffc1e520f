/*
 * Holds device, app and locale values for the phone login code in one object. Most values are
 * lazy: each is computed once, on first read, by its provider function and then cached.
 * sdkVersion, osName and appKey are set when the object initializes, so appKey reflects
 * PhoneLoginHelper.params at that moment. currentLanguage is a getter and is recomputed on every
 * read.
 */
package app.phonelogin.ui

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import language.LanguageTable
import subscribe.ui.AppUtils

/**
 * App环境变量
 */
internal object PhoneLoginEnv {
    /**
     * 屏幕高度
     */
    val screenHeight: Int by lazy(ScreenHeightProvider)

    /**
     * 屏幕宽度
     */
    val screenWidth: Int by lazy(ScreenWidthProvider)

    /**
     * 屏幕密度
     */
    val density: Int by lazy(DensityProvider)

    /**
     * 品牌
     */
    val brand: String by lazy(BrandProvider)

    /**
     * 获取 Android 系统的发行版本信息 5.0 6.0 7.0 etc
     */
    val osVersion: String by lazy(OsVersionProvider)

    /**
     * 获取设备的每寸像素 dpi
     */
    val dpi: Int by lazy(DpiProvider)

    val loginParams: LoginParams? by lazy(LoginParamsProvider)

    /**
     * get model
     */
    val deviceModel: String by lazy(DeviceModelProvider)

    /**
     * 获取App版本号
     */
    val appVersion: String by lazy(AppVersionProvider)

    /**
     * 获取 Android sdk 版本号
     */
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()

    /**
     * 获取当前语言
     */
    val currentLanguage: String
        get() {
            val language = AppUtils.getStringRes(R.string.pl_current_language)
            val languages: Array<Array<String>> = LanguageTable.table
            // Scans only rows 0 to 28 of LanguageTable.table and compares s[1]+s[2] with the
            // resource string. For example, s[1] "zh" and s[2] "CN" match "zhCN" and return
            // "zh-CN"; an empty s[2] returns s[1] alone.
            for (i in 0..28) {
                val s = languages[i]
                if (TextUtils.equals(s[1] + s[2], language)) {
                    return if (TextUtils.isEmpty(s[2])) {
                        s[1]
                    } else {
                        s[1] + "-" + s[2]
                    }
                }
            }
            // When no row matches, the result is "English".
            return "English"
        }

    val lifecycle by lazy(LifecycleCallbacksWrapper)

    /**
     * 当前进程名
     */
    val processName: String? by lazy(ProcessNameProvider)

    /**
     * 当前操作系统
     */
    val osName: String = "android"

    val deviceInfo: String by lazy(DeviceInfoProvider)

    val singleProductCallback by lazy(SingleProductCallback)

    val clickListener by lazy(ClickListenerProvider)

    /**
     * get appKey
     */
    val appKey = PhoneLoginHelper.params.appKey

}
