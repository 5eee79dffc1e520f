/*
 * Lifecycle observer that asks the permission handler to dismiss its popup for the held activity
 * once the observed owner is destroyed.
 */
package com.mivozo.camera.permission

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permission.PermissionRequestHandler

class PopupLifecycleObserver(
    private val popupController: PermissionRequestHandler,
    private val activity: Activity
) : DefaultLifecycleObserver {
    /**
     * Only destruction is handled, so the observer must be added to a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Activity 销毁时清理弹窗
        popupController.dismissPopup(activity)

    }
}
