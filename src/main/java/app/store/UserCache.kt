/*
 * Keeps one User as JSON in the private preferences file "pay_conf" under key "k_u_if". Both
 * methods open those preferences on first use through app, so app must be set first. The
 * companion's init touches PayHelper and PayUtils before either method runs.
 */
package app.store

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils
import pay.PayHelper

class UserCache {
    companion object {

        /**
         * Dereferenced with !!, so while it is unset loadUser returns null and saveUser throws.
         */
        var app: Application? = null
        var prefs: SharedPreferences? = null

        init {
            // make sure the pay helper is initialised before the cache is used
            PayHelper.javaClass
            PayUtils.isSupportHuaweiPay()
        }

        /**
         * 载入用户信息
         */
        fun loadUser(): User? {
            return try {
                val gson = Gson()
                val context = app!!.applicationContext
                if (prefs == null) {
                    prefs = context.getSharedPreferences("pay_conf", Context.MODE_PRIVATE)
                }
                // If nothing has been stored, the empty default makes Gson return null; malformed
                // JSON throws and is caught below as null.
                val json = gson.fromJson(
                    prefs!!.getString("k_u_if", ""),
                    User::class.java
                )
                json as User?
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 储存用户信息
         */
        fun saveUser(user: User?) {
            val context = app!!.applicationContext
            if (prefs == null) {
                prefs = context.getSharedPreferences("pay_conf", Context.MODE_PRIVATE)
            }
            // apply updates the in-memory prefs at once, so an immediate loadUser already sees the
            // new user.
            prefs!!
                .edit()
                .putString("k_u_if", Gson().toJson(user))
                .apply()
        }

    }
}
