/*
 * Reads string resources through the application context in AppContextHolder, so it works only
 * after that context has been set.
 */
package app.util

import android.content.Context
import appcontext.AppContextHolder

/** Strings from the app's resources, for code that has no context at hand. */
object ResourceStrings {
    val context: Context get() = AppContextHolder.appContext

    fun getText(id: Int): String = context.getString(id)
}
