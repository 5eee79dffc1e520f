/*
 * Stays null until some caller stores a manager, so readers must handle null.
 */
package app.network

import android.net.ConnectivityManager

/** The ConnectivityManager, looked up once by the first caller. */
object ConnectivityHolder {
    var connectivityManager: ConnectivityManager? = null
}
