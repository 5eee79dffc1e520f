/*
 * Performs a permission request through an ActivityResultRegistry and sorts the outcome for
 * PermissionRequestHandler. It calls c for the granted part, then a for the refused part, and
 * always b at the end. Activities that are not a ComponentActivity get no dialog and see
 * everything refused.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** The permission requests of PermissionRequestHandler, done with Android's own permission API. */
object SystemPermissions {
    /**
     * Gives each registration its own key, since the registry keeps one launcher per key.
     */
    private val nextKey = AtomicInteger()

    /** Permissions the system grants only from a settings page, not from the request dialog. */
    private val special = setOf(
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.REQUEST_INSTALL_PACKAGES"
    )

    fun isSpecial(permission: String) = permission in special

    fun isGranted(context: Context, permissions: List<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The app's settings page, where refused permissions can still be turned on. */
    fun settingsIntent(activity: Activity): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))

    /**
     * Asks the system for [permissions]; the handler then gets the granted ones (c), the refused ones (a, with
     * whether the system will not ask again) and the end of the request (b).
     */
    fun request(
        activity: Activity,
        callback: PermissionResultCallback,
        handler: PermissionRequestHandler,
        permissions: ArrayList<String>
    ) {
        val host = activity as? ComponentActivity
        if (host == null) {
            handler.a(activity, permissions, permissions, false, callback)
            handler.b(activity, permissions)
            return
        }
        val key = "app.permission.request#" + nextKey.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering with a key works at any point in the activity's life, unlike
        // registerForActivityResult, which must run before the activity starts. launcher is a var
        // so that the callback can unregister itself once the result arrives.
        launcher = host.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // A permission also counts as granted when the system already holds it, even if the
            // result map lacks it.
            val granted = ArrayList(permissions.filter { result[it] == true || isGranted(activity, listOf(it)) })
            val denied = ArrayList(permissions.filter { it !in granted })
            // The fourth argument is true only when nothing was refused. E.g. asking for CAMERA
            // and RECORD_AUDIO with only the camera allowed: c gets [CAMERA] and false, then a
            // gets [RECORD_AUDIO].
            if (granted.isNotEmpty()) handler.c(activity, permissions, granted, denied.isEmpty(), callback)
            if (denied.isNotEmpty()) {
                // After a refusal, a missing rationale for every refused permission means the
                // system will not ask again, so the flag passed to a is then true.
                val askAgain = denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                handler.a(activity, permissions, denied, !askAgain, callback)
            }
            handler.b(activity, permissions)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
