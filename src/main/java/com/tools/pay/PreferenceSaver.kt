/*
 * Stores each key and value pair through apply, an asynchronous preferences write.
 */
package com.tools.pay

internal class PreferenceSaver(private val preferences: PayPreferences) : (String, String?) -> Unit {
    override fun invoke(k: String, v: String?) {
        preferences.sharedPreferences.edit().putString(k, v).apply()
    }
}
