/*
 * Stores the SDK's flags and identifiers in a private SharedPreferences file named "pay_sdk",
 * opened lazily from PaySdk.context, so that context must be set before any property is first
 * read. Each property delegates to a PrefProperty whose decoder and encoder read and write one
 * key. Writes use apply(), so a read sees the new value at once while the disk write happens
 * later. Custom maps are saved as JSON strings.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PayPreferences {

    val sharedPreferences: SharedPreferences by lazy {
        PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)
    }

    var isFirstOpen: Boolean by createBooleanPref("k_isfstop", true)
    /**
     * A null default becomes false inside the decoder.
     */
    var hasRegister: Boolean by createBooleanPref("k_hasregis", null)
    var isVip: Boolean by createBooleanPref("k_isvpi", null)
    var isLogin: Boolean by createBooleanPref("k_islgin", null)
    /**
     * String properties return "" when the key is absent.
     */
    var pushDeviceToken by createStringPref("k_pualdtk")
    var notificationSwitch by createBooleanPref("k_notienble", true)
    var deviceToken by createStringPref("k_pdtk")
    var userId by createStringPref("k_uid")
    var isNewUser by createBooleanPref("k_newuser", false)
    var businessUserId by createStringPref("k_busuid")

    /**
     * The stored key is "k_custom_" plus key, and a null key gives "k_custom_null". A null map
     * deletes that entry.
     */
    fun setCustomData(key: String?, data: Map<String, Any?>?) {
        if (data != null) {
            sharedPreferences.edit().putString("k_custom_$key", GsonProvider.gson.toJson(data)).apply()
        } else {
            sharedPreferences.edit().remove("k_custom_$key").apply()
        }
    }

    /**
     * When key is null, the Kotlin property name is used as the preference key.
     */
    class PrefProperty<V : Any?>(
        private val key: String?,
        private val decoder: (String) -> V,
        private val encoder: (String, V) -> Unit
    ) : ReadWriteProperty<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return decoder(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            encoder(key ?: property.name, value)
        }
    }

    fun PayPreferences.createBooleanPref(
        key: String?,
        defaultValue: Boolean? = false
    ) = PrefProperty(
        key,
        { k ->
            sharedPreferences.getBoolean(
                k,
                defaultValue ?: false
            )
        },
        { k, v -> sharedPreferences.edit().putBoolean(k, v).apply() }
    )

    /**
     * V is inferred as String? from getString, so a property can be assigned null.
     */
    fun PayPreferences.createStringPref(
        key: String?
    ) = PrefProperty(
        key,
        { k -> sharedPreferences.getString(k, "") },
        { k: String, v: String? ->
            sharedPreferences.edit().putString(k, v).apply()
        }
    )
}
