/*
 * Writes every given string pair into the named private preferences file in one edit; keys not in
 * the map keep their values. apply returns at once and the disk write happens in the background.
 */
package app.util2

import android.content.Context

/** Saves key-value pairs into one of the app's private preferences files. */
object DataSaver {
    fun save(context: Context, fileName: String, values: Map<String, String>) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        for ((key, value) in values) {
            editor.putString(key, value)
        }
        editor.apply()
    }
}
