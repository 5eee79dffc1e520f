/*
 * Keeps the subscribe library's user and VIP flags in the preferences file sub_shared_prefs, one
 * key per value, with the user stored as Gson JSON. Writes go through apply, so they land in
 * memory at once and reach disk later.
 */
package app.prefs

import com.base.subscribe.bean.UserInfo
import com.tools.pay.GsonProvider
import subscribe.ui.SharedHolderFactory

/** The subscribe library's saved user: the last UserInfo and its VIP state. */
class SharedHolder : BasePrefs(0) {
    override fun getPrefsName() = "sub_shared_prefs"

    var isVip: Boolean
        get() = prefs.getBoolean("key_is_vip", false)
        set(value) = prefs.edit().putBoolean("key_is_vip", value).apply()

    var vipFinishAt: Long
        get() = prefs.getLong("key_vip_finish_at", 0L)
        set(value) = prefs.edit().putLong("key_vip_finish_at", value).apply()

    var isForeverVip: Boolean
        get() = prefs.getBoolean("key_is_forever_vip", false)
        set(value) = prefs.edit().putBoolean("key_is_forever_vip", value).apply()

    fun saveUserInfo(info: UserInfo) = prefs.edit().putString("key_user_info", GsonProvider.gson.toJson(info)).apply()

    /**
     * A missing key gives null, and so does JSON that Gson cannot read, because runCatching turns
     * the failure into null.
     */
    fun getUserInfo(): UserInfo? = prefs.getString("key_user_info", null)?.let {
        runCatching { GsonProvider.gson.fromJson(it, UserInfo::class.java) }.getOrNull()
    }

    fun savePaymentThirdPlatformUserId(id: String) =
        prefs.edit().putString("key_payment_third_platform_user_id", id).apply()

    companion object {
        val shared: SharedHolder by lazy(SharedHolderFactory)
    }
}
