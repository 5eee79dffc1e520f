/*
 * Callable that hands the activity and the session-start callback to
 * CameraActivity.requestRecordPermissions.
 */
package com.mivozo.camera.home

class CameraRefresher(
    private val activity: CameraActivity,
    private val startCameraSession: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CameraActivity.requestRecordPermissions(activity, startCameraSession)
    }
}
