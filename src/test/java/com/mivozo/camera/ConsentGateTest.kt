/*
 * Runs the launcher's privacy dialog twice, on two fresh launchers. The first is declined, which
 * must finish the launcher with consent still unset. The second is accepted: before that, each
 * link in the notice must open a web page titled with that link's text; after it, consent is
 * stored, the SDK setup runs and the launcher moves on to the camera. Both launchers read the same
 * stored preferences, so the second dialog appears because the decline left consent unset.
 */
package com.mivozo.camera

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.network.MediaFileUtils
import app.prefs2.PrefsStore
import com.mivozo.camera.home.CameraActivity
import com.product.base.ui.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The SDK setup (AppInitializer.initSdks) waits for the consent given on the launcher's privacy dialog. */
@RunWith(RobolectricTestRunner::class)
class ConsentGateTest {
    @Test
    fun declineClosesWithoutTheSdksAndAcceptStoresConsentAndStartsThem() {
        // setup() takes the launcher through create, start and resume, so its dialog is already
        // showing when get() returns.
        val declined = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val prefs = PrefsStore.factory.getInstance(declined)
        // exit_hp is the decline button of the dialog this launcher has just shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_hp).performClick()
        assertTrue(declined.isFinishing)
        assertFalse(prefs.isPrivacyAgreed())
        assertEquals("", MediaFileUtils.appName)

        // This second launcher reads the consent that is still unset and shows the dialog again.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // both buttons have room, and each link opens the page it names
        assertTrue(dialog.findViewById<View>(R.id.exit_hp).width > 0 && dialog.findViewById<View>(R.id.exit_hp_one).width > 0)
        // The notice must be a Spanned so that its links can be found as ClickableSpan objects.
        val notice = dialog.findViewById<TextView>(R.id.exit_hp_tree).text as Spanned
        for (name in listOf(R.string.hqsyxj_app_w_p_p_u, R.string.hqsyxj_app_w_u_a_u)) {
            // Each link is located by the offset of its string within the notice, and only the
            // span over its first character is taken; single() fails if none or two spans cover
            // that character.
            val start = notice.indexOf(launcher.getString(name))
            notice.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(launcher.window.decorView)
            // Swapped links fail here, since each must start a WebViewActivity whose title extra
            // is the link's own text.
            assertEquals(launcher.getString(name), shadowOf(launcher).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_TITLE))
        }
        // exit_hp_one is the accept button.
        dialog.findViewById<View>(R.id.exit_hp_one).performClick()

        // The prefs handle taken from the declined launcher sees the new consent, so both
        // launchers share one store.
        assertTrue(prefs.isPrivacyAgreed())
        // appName now holds the app-name string, which is how the test sees that the SDK setup
        // ran.
        assertEquals(launcher.getString(R.string.hqsyxj_app_a_n), MediaFileUtils.appName)
        assertFalse(dialog.isShowing)

        // Five seconds of main-looper time let delayed steps after acceptance run before the
        // started pages are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the start goes on to the camera (with the paywall over it for a user who is not VIP)
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        // single fails if the camera was started zero times or twice.
        val camera = started.single { it.component!!.className == CameraActivity::class.java.name }
        // Built from that same intent, the camera must not finish during its own setup.
        assertFalse(Robolectric.buildActivity(CameraActivity::class.java, camera).setup().get().isFinishing)
        assertTrue(launcher.isFinishing)
    }
}
