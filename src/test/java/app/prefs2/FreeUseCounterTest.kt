package app.prefs2

import app.store.UserCache
import com.common.pay.ui.SubMultiProductsActivity
import com.tools.pay.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeUseCounterTest {
    @Test
    fun threeFreeUsesThenThePaywallWhileVipUsersKeepUsing() {
        val app = RuntimeEnvironment.getApplication()
        UserCache.app = app
        UserCache.prefs = null
        UserCache.saveUser(User(id = "u1", vip = 0))
        val store = PrefsStore.factory.getInstance(app)
        var runs = 0
        repeat(3) {
            store.checkAttemptsThen(app, "home") { runs++ }
            store.consumeAttempt(app)
        }
        assertEquals(3, runs)
        assertNull(shadowOf(app).nextStartedActivity)

        store.checkAttemptsThen(app, "home") { runs++ }
        assertEquals(3, runs)
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, paywall.component!!.className)
        assertEquals("home", paywall.getStringExtra("extra_source"))

        UserCache.saveUser(User(id = "u1", vip = 1, vipExpireTimeTimestamp = System.currentTimeMillis() + 60_000))
        store.consumeAttempt(app)
        store.checkAttemptsThen(app, "home") { runs++ }
        assertEquals(4, runs)
        assertEquals(0, store.prefs().getInt("k_a_t_c", 3))
    }
}
