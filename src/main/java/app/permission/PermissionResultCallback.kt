/*
 * Passes a permission result on to the groups held in a PermissionGroupState, then to the overall
 * callbacks. a notifies groups whose permissions were all granted, b groups with any denied
 * permission.
 */
package app.permission


// 权限结果回调类
class PermissionResultCallback(
    private val groupState: PermissionGroupState,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) {
    fun a(permissions: ArrayList<String>, allGranted: Boolean) {
        // 处理通过的权限组
        val groups = groupState.permissionGroups
        val grantedGroups = ArrayList<PermissionRequest>()
        for (group in groups) {
            // A group with an empty permission list passes all{} and is always treated as granted,
            // but never as denied in b.
            val allGrantedInGroup = group.permissions.all { it in permissions }
            if (allGrantedInGroup) {
                grantedGroups.add(group)
            }
        }
        for (group in grantedGroups) {
            group.onGranted()
        }

        // 如果全部通过，调用总体通过回调
        if (allGranted) {
            onGranted()
        }
    }

    /**
     * onDenied runs on every call, even when the list matches no group.
     */
    fun b(permissions: List<String>) {
        // 处理被拒绝的权限组
        val groups = groupState.permissionGroups
        val deniedGroups = ArrayList<PermissionRequest>()
        for (group in groups) {
            val anyDenied = group.permissions.any { it in permissions }
            if (anyDenied) {
                deniedGroups.add(group)
            }
        }
        for (group in deniedGroups) {
            group.onDenied()
        }

        // 调用总体拒绝回调
        onDenied()
    }
}
