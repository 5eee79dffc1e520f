/*
 * Base for preference wrappers: type 1 opens the fixed phone-login device UUID file, any other
 * type opens a private file named by the subclass.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 封装SharedPreferences，方便管理
 */
abstract class BasePrefs(type: Int) {
    // type 为 1 时使用手机号登录设备 uuid 的文件，否则使用 getPrefsName() 指定的文件
    val prefs: SharedPreferences = if (type == 1) {
        PhoneLoginHelper.application.getSharedPreferences(
            "sp_phone_login_device_uuid", Context.MODE_PRIVATE
        )
    } else {
        SubInitManager.appContext.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
    }

    /**
     * Called from the base constructor, before subclass properties are initialised.
     */
    abstract fun getPrefsName(): String
}
