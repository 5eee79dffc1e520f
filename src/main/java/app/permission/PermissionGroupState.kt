/*
 * Pairs an activity with the mutable list of permission groups notified.
 */
package app.permission

import android.app.Activity

class PermissionGroupState(
    val requester: Activity
) {
    val permissionGroups = ArrayList<PermissionRequest>()
}
