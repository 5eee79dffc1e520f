/*
 * Sends an edit request for a watermark property to one of three flows, chosen by its type.
 * Location opens the location list when location permissions are held, and asks for them
 * otherwise. BrandImage sets up the shared PickerConfig and launches the picker. Every other type
 * opens TextEditActivity with the property's current title. Each branch returns on its own, so
 * only one flow runs per call.
 */
package com.mivozo.camera.home

import android.content.Intent
import analytics.Analytics
import com.mivozo.camera.location.LocationListActivity
import com.mivozo.camera.picker.PickerConfig
import home.AlbumPageTracker
import home.CameraInitAction
import home.SaveResultHandler
import home.PermissionDialogFactory
import home.RefreshCameraAction
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import watermark.PropertyType

class ItemEditHandler(private val activity: CameraActivity) : (PropertyType, String, Boolean) -> Unit {
    override fun invoke(type: PropertyType, text: String, hasText: Boolean) {
        if (type == PropertyType.Location) {
            Analytics.logEvent("click", "btn", "ck_location_edit")
            if (PermissionHelper.hasPermissions(activity, PermissionHelper.locationPermissions)) {
                activity.permissionLauncher.launch(
                    Intent(activity, LocationListActivity::class.java)
                )
            } else {
                // When permission is missing, the list is not opened here; the request instead
                // carries CameraInitAction and RefreshCameraAction as its follow-up actions.
                PermissionHelper.request(
                    activity,
                    PermissionRequest(
                        PermissionHelper.locationPermissions,
                        CameraInitAction(activity),
                        RefreshCameraAction(activity)
                    ),
                    PermissionDialogFactory(activity),
                    false
                )
            }
            return
        }

        val currentText: String
        if (type == PropertyType.BrandImage) {
            // PickerConfig holds static state, so reset runs first to clear anything left from an
            // earlier launch, the fields are set next, and launch comes last.
            PickerConfig.reset()
            PickerConfig.needCrop = false
            PickerConfig.cropResultReturn = false
            PickerConfig.resultCallback = SaveResultHandler(activity)
            PickerConfig.finishCallback = AlbumPageTracker
            PickerConfig.launch(activity)
            return
        }

        currentText = activity.binding.watermarkSuit.getPropertyTitle(type)
        Analytics.logEvent("click", "btn", "ck_remark_edit")
        // The type goes over as its ordinal, so the editor gets an Int rather than the enum value.
        TextEditActivity.TextEditLauncher.start(
            activity,
            type.ordinal,
            currentText,
            text,
            hasText,
            activity.galleryLauncher
        )
    }
}
