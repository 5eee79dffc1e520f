/*
 * Runs each time the owner reaches RESUMED and reconciles the notification switch with the system
 * setting and the stored preference. If the fragment flagged a pending request, it either toasts
 * that notifications are disabled or stores the opt-in, and then clears the flag. The combined
 * value is then passed to requestNotificationPermission.
 */
package app.account.ui

import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.prefs2.PrefsStore
import com.mivozo.camera.R

internal suspend fun repeatOnResumedNotify(owner: LifecycleOwner, fragment: SettingFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val result = NotificationManagerCompat.from(fragment.requireActivity()).areNotificationsEnabled()
        val prefProvider = PrefsStore.factory
        if (fragment.notificationEnabled) {
            if (!result) {
                Toast.makeText(fragment.requireActivity(), R.string.notification_disabled, Toast.LENGTH_SHORT).show()
            } else {
                prefProvider.getInstance(fragment.requireContext())?.let { pref ->
                    pref.putBoolean(pref.notificationOpenKey, true)
                }
            }
            // The flag is cleared in both branches, so the toast or the store happens only once
            // per request.
            fragment.notificationEnabled = false
        }
        val pref = prefProvider.getInstance(fragment.requireContext())
        // A missing pref store reads as false, which turns the switch off.
        val opened = if (pref != null) pref.prefs().getBoolean(pref.notificationOpenKey, false) else false
        // The switch shows on only when the stored choice and the system setting both allow it
        val finalResult = opened && result
        fragment.requestNotificationPermission(finalResult)
    }
}
