/*
 * Handles an edit request for one watermark property and starts the flow that fits that property.
 * Location goes through a permission check and then to a location list. The brand image goes to
 * the image picker. Every other property goes to a text editor.
 */
package app.watermark.ui

import analytics.Analytics
import android.content.Intent
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import com.mivozo.camera.home.TextEditActivity
import com.mivozo.camera.location.LocationListActivity
import com.mivozo.camera.picker.PickerConfig
import com.mivozo.camera.watermark.WatermarkSaveActivity
import watermark.PropertyType

internal class WatermarkEditDispatcher(private val activity: WatermarkSaveActivity) : (PropertyType, String, Boolean) -> Unit {
    override fun invoke(type: PropertyType, text: String, isRemark: Boolean) {
        when (type) {
            PropertyType.Location -> {
                Analytics.logEvent("click", "btn", "ck_location_edit")
                val locationPermissions = PermissionHelper.locationPermissions
                // If location permission is already held, the location list opens at once.
                // Otherwise a request is made: granting it builds a location coordinator, and
                // denying it refreshes the watermark details.
                if (PermissionHelper.hasPermissions(activity, locationPermissions)) {
                    activity.permissionSettingsLauncher.launch(Intent(activity, LocationListActivity::class.java))
                } else {
                    PermissionHelper.request(
                        activity, PermissionRequest(
                            permissions = locationPermissions,
                            onGranted = LocationPermissionRequester(activity),
                            onDenied = ActivityRefreshAction(activity)
                        ), PermissionDialogFactory(activity))
                }
            }

            PropertyType.BrandImage -> {
                // Reset runs first, so the settings assigned after it are the ones in effect when
                // the picker launches.
                PickerConfig.reset()
                PickerConfig.cropResultReturn = false
                PickerConfig.needCrop = false
                // When the picker returns, this handler puts the chosen image into the dialog.
                PickerConfig.resultCallback = BrandImagePickedHandler(activity)
                PickerConfig.finishCallback = AlbumPageShownLogger
                PickerConfig.launch(activity)
            }

            else -> {
                val content = activity.binding.watermarkSuit.getPropertyTitle(type)
                Analytics.logEvent("click", "btn", "ck_remark_edit")
                // The property is passed by its ordinal, so reordering PropertyType changes the
                // number the editor receives. The result goes to the launcher that picks the
                // watermark type.
                TextEditActivity.TextEditLauncher.start(
                    activity,
                    type.ordinal,
                    content,
                    text,
                    isRemark,
                    activity.chooseWatermarkTypeLauncher
                )
            }
        }
    }
}
