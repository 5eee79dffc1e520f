/*
 * Keeps the app's stored settings in one shared preferences wrapper: account id, tokens, login
 * markers, last location and address, team info as JSON, and a count of free attempts. The single
 * instance comes from PrefsStore.factory.getInstance, and the context of its first call is the one
 * kept. The attempt count meters non-VIP use and reads as 3 when unset: checkAttemptsThen gates an
 * action on it, and consumeAttempt lowers it and tells the user what is left.
 */
package app.prefs2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.tools.pay.GsonProvider
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.TeamUserInfo
import f7.BasePrefs
import pay.PayHelper
import pay.isVip
import pay.openProductsPage

/**
 * The private constructor leaves InstanceProvider as the only way to build a store.
 */
class PrefsStore private constructor(private val context: Context) : BasePrefs(context) {

    val launchDialogKey = "k_i_p_c"
    private val accountIdKey = "a_i"
    private val tokenKey = "k_t"
    val loginKey = "k_l_l"
    private val latitudeKey = "k_l_c_l_a"
    private val longitudeKey = "k_l_c_l_o"
    private val addressKey = "key_l_al"
    private val altitudeKey = "k_l_c_al"
    private val attemptsKey = "k_a_t_c"

    /**
     * The team login token: written at login, cleared with the team.
     */
    val loginTimeKey = "key_l_t"

    /**
     * 团队信息
     */
    private val teamUserInfoKey = "key_t_u_i"

    val keyPhotoSync = "k_po_syn"

    val keyLocalSync = "k_local_po_syn"

    /**
     * 是否同意信息通知
     */
    val notificationOpenKey = "key_is_notification_open"

    fun isPrivacyAgreed(): Boolean {
        return prefs().getBoolean(launchDialogKey, false)
    }

    /**
     * Reads as an empty string, never null, when nothing is stored.
     */
    var accountId: String
        get() = getString(accountIdKey) ?: ""
        set(accountId) {
            putString(accountIdKey, accountId)
        }

    fun getToken(): String? {
        return getString(tokenKey)
    }

    fun setToken(token: String?) {
        putString(tokenKey, token)
    }

    /**
     * An empty stored value is reported as null, so callers need only a null check.
     */
    fun getLoginState(): String? {
        val value: String? = getString(loginKey)
        return if (value.isNullOrEmpty()) null else value
    }

    fun getLastLogin(): String? {
        val value: String? = getString(loginTimeKey)
        return if (value.isNullOrEmpty()) null else value
    }

    /**
     * Each coordinate is a Long read back bit for bit as a Double; 1000.0 marks a missing key, and
     * a result of null comes back if either one is missing.
     */
    fun getLocation(): Pair<Double, Double>? {
        val latitude = if (!prefs().contains(latitudeKey)) {
            1000.0
        } else {
            Double.fromBits(prefs().getLong(latitudeKey, 0))
        }
        val longitude = if (!prefs().contains(longitudeKey)) {
            1000.0
        } else {
            Double.fromBits(prefs().getLong(longitudeKey, 0))
        }
        return if (latitude == 1000.0 || longitude == 1000.0) {
            null
        } else {
            Pair(latitude, longitude)
        }
    }

    fun getAddress(): String? {
        val address = getString(addressKey)
        return if (address.isNullOrEmpty()) null else address
    }

    /** The last altitude in metres as text, or null. */
    val altitude: String?
        get() = getString(altitudeKey)?.ifEmpty { null }

    /**
     * Does nothing for VIP users. Otherwise a count of 3 becomes 2 and a toast shows 2, a count of
     * 1 becomes 0 and the end notice shows, and at 0 or below the products page opens and the
     * activity finishes.
     */
    fun consumeAttempt(context: Context) {
        if (!PayHelper.isVip()) {
            // With no free use left, the screen gives way to the products page, as on the home grid.
            if (prefs().getInt(attemptsKey, 3) <= 0) {
                PayHelper.openProductsPage(context, "watermark_save", null)
                (context as? Activity)?.finish()
                return
            }
            val availableTimes: Int = prefs().getInt(attemptsKey, 3) - 1
            prefs().edit().putInt(attemptsKey, availableTimes)?.apply()

            // apply updates the in-memory preferences at once, so this read already sees the
            // lowered count.
            if (prefs().getInt(attemptsKey, 3) > 0) {
                Toast.makeText(
                    context,
                    context.getString(R.string.free_times_notice, prefs().getInt(attemptsKey, 3)),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.free_times_end_notice),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Runs the action at once while the count is above 0, without lowering it; otherwise the
     * action is wrapped and handed to the products page as its callback. VIP status is not checked
     * here.
     */
    fun checkAttemptsThen(context: Context, source: String, function: () -> Unit) {
        if (prefs().getInt(attemptsKey, 3) > 0) {
            function.invoke()
        } else {
            PayHelper.openProductsPage(
                context, source,
                CallbackWrapper(function)
            )
        }
    }

    private class CallbackWrapper(private val f: (() -> Unit)?) : () -> Unit {
        override fun invoke() {
            f?.invoke()
        }
    }

    /**
     * Stored as Gson JSON; when nothing is stored, fromJson gets null and returns null, and
     * setting null stores null.
     */
    var teamUserInfo: TeamUserInfo?
        get() = GsonProvider.gson.fromJson(getString(teamUserInfoKey), TeamUserInfo::class.java)
        set(teamUserInfo) {
            putString(teamUserInfoKey, teamUserInfo?.let { GsonProvider.gson.toJson(it) })
        }

    /** The team server's login token, sent as the api-token header. */
    fun getApiToken(): String? = getLastLogin()

    /**
     * Double-checked creation: the lock on the provider is taken only while instance is still
     * null.
     */
    class InstanceProvider {
        fun getInstance(context: Context): PrefsStore {
            return instance ?: synchronized(this) {
                instance ?: PrefsStore(context).also { instance = it }
            }
        }
    }

    companion object {
        val factory: InstanceProvider = InstanceProvider()
        private var instance: PrefsStore? = null
    }
}
