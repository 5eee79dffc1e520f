package app.permission

import w4.f0_2

/**
 * Shared with PermissionResultCallback, which reads permissionGroups whenever a result arrives.
 */
class PermissionGroupState(
    val requester: f0_2
) {
    /**
     * Mutable list; groups added after a result has been delivered are not notified of that
     * result.
     */
    val permissionGroups = ArrayList<PermissionRequest>()
}
