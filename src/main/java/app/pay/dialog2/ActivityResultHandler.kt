/*
 * Routes an activity result to one of two receivers chosen by kind: 0 treats target as a
 * BaseSubDialog waiting on a login, any other value treats it as a CameraActivity waiting on a
 * watermark choice. A kind that does not match the target's type fails with ClassCastException.
 */
package app.pay.dialog2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.mivozo.camera.home.CameraActivity

class ActivityResultHandler(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val baseSubDialog = target as BaseSubDialog
                // Cancelled logins do nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    baseSubDialog.subDialogCallback?.loginSuccess(UserManager.getLocalUserInfo())
                    val productEntity: ProductEntity? = baseSubDialog.pendingProduct
                    // Payment resumes only if the dialog holds a pending product, using the pay
                    // type stored with it.
                    if (productEntity != null) {
                        baseSubDialog.doPay(productEntity, baseSubDialog.pendingPayType)
                    }
                }
            }
            else -> {
                val cameraActivity = target as CameraActivity
                // -1 is the value of Activity.RESULT_OK; a missing watermark_type extra yields -1,
                // which is still passed to the watermark view.
                if (result.resultCode == -1) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        val intExtra = intent.getIntExtra("watermark_type", -1)
                        cameraActivity.binding.watermarkSuit.setWatermarkType(intExtra)
                    }
                }
            }
        }
    }
}
