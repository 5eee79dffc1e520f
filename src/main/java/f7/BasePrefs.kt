/*
 * Every subclass opens the same private file, app_settings, through the application context, so
 * keys share one namespace across all subclasses.
 */
package f7

import android.content.Context
import android.content.SharedPreferences

/** Base of the app's own settings store: one private preferences file, read and written by key. */
abstract class BasePrefs(context: Context) {
    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun prefs(): SharedPreferences = sp

    /**
     * apply writes to disk in the background, and a null value removes the key.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String? = sp.getString(key, null)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
