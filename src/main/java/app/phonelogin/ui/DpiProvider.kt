/*
 * Screen density in dpi as text, read from system resources once and cached.
 */
package app.phonelogin.ui

import android.content.res.Resources

val DPI: String by lazy {
    Resources.getSystem().displayMetrics.densityDpi.toString()
}
