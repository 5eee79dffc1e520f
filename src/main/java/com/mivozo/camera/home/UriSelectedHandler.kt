/*
 * Handles a picked image URI inside the activity's lifecycle scope. A non-null URI opens
 * PhotoResultActivity, and null shows a failure toast. In both cases it then resumes the camera
 * session, calls the start callback and hides the timer text.
 */
package com.mivozo.camera.home

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mivozo.camera.R
import com.mivozo.camera.photo.PhotoResultActivity
import kotlinx.coroutines.launch

class UriSelectedHandler(
    private val activity: CameraActivity,
    private val startCameraSession: () -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        activity.lifecycleScope.launch {
            if (uri != null) {
                PhotoResultActivity.Companion.launch(activity, uri)
            } else {
                Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show()
            }

            activity.runOnUiThread {
                CameraActivity.resumeSession(activity)
            }

            startCameraSession()
            val binding = activity.binding
            binding.timerText.visibility = View.GONE
        }
    }
}
