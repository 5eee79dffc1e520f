/*
 * Supplies Build.VERSION.RELEASE as the lazy initializer for PhoneLoginEnv.osVersion.
 */
package app.phonelogin.ui

import android.os.Build

internal val OsVersionProvider: () -> String = { Build.VERSION.RELEASE }
