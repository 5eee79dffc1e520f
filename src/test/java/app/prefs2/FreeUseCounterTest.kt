/*
 * Checks the free-use limit shared by the home entry and the save page. A non-VIP user gets three
 * rounds, each a checkAttemptsThen call plus an opened save page. After those, the action is
 * skipped and the paywall opens with the given source, and the save page finishes itself. Once the
 * user is a VIP, both go through and the stored counter stays at 0.
 */
package app.prefs2

import android.content.Intent
import android.net.Uri
import app.store.UserCache
import com.common.pay.ui.SubMultiProductsActivity
import com.mivozo.camera.watermark.WatermarkSaveActivity
import com.tools.pay.entity.User
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeUseCounterTest {
    /** Three free saves of a gallery picture; then the home grid and the save page open the paywall, while VIP users keep going. */
    @Test
    fun threeFreeUsesThenThePaywallWhileVipUsersKeepUsing() {
        val app = RuntimeEnvironment.getApplication()
        UserCache.app = app
        // Dropping the cached prefs makes UserCache read and write fresh ones for this app.
        UserCache.prefs = null
        UserCache.saveUser(User(id = "u1", vip = 0))
        val store = PrefsStore.factory.getInstance(app)
        // The picture Uri points into the cache dir; the save page stays open with it in every
        // free round.
        val picture = Intent(app, WatermarkSaveActivity::class.java).putExtra("extra_image", Uri.fromFile(File(app.cacheDir, "p.png")))
        fun openSavePage() = Robolectric.buildActivity(WatermarkSaveActivity::class.java, picture).setup().get()
        var runs = 0
        repeat(3) {
            store.checkAttemptsThen(app, "home") { runs++ }
            assertFalse(openSavePage().isFinishing)
        }
        assertEquals(3, runs)
        // No paywall has been started while uses remain.
        assertNull(shadowOf(app).nextStartedActivity)

        store.checkAttemptsThen(app, "home") { runs++ }
        assertEquals(3, runs)
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, paywall.component!!.className)
        assertEquals("home", paywall.getStringExtra("extra_source"))
        val fourth = openSavePage()
        assertTrue(fourth.isFinishing)
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(fourth).nextStartedActivity.component!!.className)
        // k_a_t_c is read with 3 as its default and is 0 once the free uses are spent.
        assertEquals(0, store.prefs().getInt("k_a_t_c", 3))

        // A VIP whose expiry lies one minute ahead.
        UserCache.saveUser(User(id = "u1", vip = 1, vipExpireTimeTimestamp = System.currentTimeMillis() + 60_000))
        assertFalse(openSavePage().isFinishing)
        store.checkAttemptsThen(app, "home") { runs++ }
        assertEquals(4, runs)
        // A VIP use leaves the counter at 0, neither consuming nor resetting it.
        assertEquals(0, store.prefs().getInt("k_a_t_c", 3))
    }
}
