package app.permission

/** Permissions asked for together, with what runs when all are granted and when any is refused. */
class PermissionRequest(
    val permissions: List<String>,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit = {}
)
