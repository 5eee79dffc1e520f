/*
 * Reading appContext before it is assigned throws UninitializedPropertyAccessException.
 */
package appcontext

import android.content.Context

/** The application context, set once consent has been given and the SDKs start. */
object AppContextHolder {
    lateinit var appContext: Context
}
