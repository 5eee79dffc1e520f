/*
 * Holds permission lists chosen by SDK level, several under two names, and checks a list all at
 * once. A request wraps one PermissionRequest in a PermissionGroupState. It then passes the
 * request's permissions to a PermissionRequestHandler, which carries the describe function and the
 * rationale switch.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

/** The app's permission groups, and asking for them with an explanation of why they are needed. */
object PermissionHelper {
    val cameraPermissions = listOf(Manifest.permission.CAMERA)
    val audioPermissions = listOf(Manifest.permission.RECORD_AUDIO)
    val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * The same list as locationPermissions under another name, like cameraGroup, storageGroup and
     * sharePermissions below.
     */
    val LOCATION_PERMISSIONS = locationPermissions

    /** Reading and saving photos and videos in the gallery. */
    val storagePermissions: List<String> = when {
        // API 33 and later splits media reading into images and videos; API 29 to 32 asks only to
        // read, and older levels also need the write permission.
        Build.VERSION.SDK_INT >= 33 -> listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Build.VERSION.SDK_INT >= 29 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    /**
     * Below API 33 this is the same list as storagePermissions.
     */
    val photoPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES) else storagePermissions
    val cameraGroup = cameraPermissions
    val storageGroup = storagePermissions
    val sharePermissions = storagePermissions

    /** The media picker needs these; with only the optional one the user picks what the app sees. */
    val requiredPermissions = storagePermissions
    /**
     * Empty below API 34, where partial media access does not exist.
     */
    val optionalPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= 34) listOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) else emptyList()

    /** What a watermark needs to fill its place fields. */
    val defaultPermissionMemos = locationPermissions

    /**
     * True only when every listed permission is granted; an empty list counts as granted.
     */
    fun hasPermissions(context: Context, permissions: List<String>) = SystemPermissions.isGranted(context, permissions)

    fun areAllGranted(context: Context, permissions: List<String>) = hasPermissions(context, permissions)

    /**
     * Runs [request]'s action once its permissions are granted, asking the user when some are missing; [describe]
     * gives the explanation shown for the missing ones. With [enableRationale] the explanation comes first in a
     * dialog, and a permission the system will not ask for again opens the app's settings.
     */
    fun request(
        activity: Activity,
        request: PermissionRequest,
        describe: (List<String>) -> PermissionExtInfo,
        enableRationale: Boolean = true
    ) {
        val groupState = PermissionGroupState(activity)
        groupState.permissionGroups.add(request)
        val callback = PermissionResultCallback(groupState, {}, {})
        // The permissions are copied into a fresh ArrayList, so the handler never holds
        // request.permissions itself.
        PermissionRequestHandler(describe, enableRationale, true)
            .requestPermissions(activity, ArrayList(request.permissions), callback)
    }
}
