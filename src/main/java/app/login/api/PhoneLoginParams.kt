package app.login.api

/**
 * Parameters for phone login; ch defaults to "cn" when omitted.
 */
data class PhoneLoginParams(
    /** 包名  */
    val pkg: String,

    /** 版本code  */
    val versionCode: Int,

    /** 版本名  */
    val versionName: String,

    /** 手机渠道  */
    val phoneChannel: String,

    val tk: String,

    val ch: String = "cn",

    /** 是否已登录  */
    val isLogined: Boolean,

    /** The login service's app id; the app is given none. */
    val appId: String = "",
)
