/*
 * Supplies the device brand from Build.BRAND on each call.
 */
package app.phonelogin.ui

import android.os.Build

object BrandProvider : () -> String {
    override fun invoke(): String = Build.BRAND
}
