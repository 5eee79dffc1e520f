/*
 * Turns notifications off through the NotificationManager shadow and checks that opening
 * MessageListActivity starts NotificationPermissionActivity. The same asking intent then builds
 * two separate permission pages, each showing a ConfirmDialog. The first is answered with the
 * cancel button and must finish without starting anything. The second is answered with the OK
 * button and must start the app-notification-settings action and finish.
 */
package com.common.pay.push

import android.app.NotificationManager
import android.os.Looper
import app.ui.ConfirmDialog
import com.mivozo.camera.AppJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest : AppJob() {
    /** With notifications off, the message centre asks for them; "Open" leads to the settings, "Cancel" only closes. */
    @Test
    fun theMessageCentreAsksForNotificationsThatAreOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val centre = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        val ask = shadowOf(centre).nextStartedActivity
        assertEquals(NotificationPermissionActivity::class.java.name, ask.component?.className)

        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java, ask).setup().get()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmCancelBtn.performClick()
        // Idling the main looper runs whatever the cancel click posted before isFinishing and the
        // started-activity list are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)

        // A second page is built because the first is already finishing;
        // ShadowDialog.getLatestDialog now returns the dialog this new page showed.
        val again = Robolectric.buildActivity(NotificationPermissionActivity::class.java, ask).setup().get()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmOkBtn.performClick()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(again).nextStartedActivity.action)
        assertTrue(again.isFinishing)
    }
}
