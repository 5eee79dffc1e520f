/*
 * Robolectric tests that drive the pay SDK, and the subscribe and PayHelper layers over it,
 * against a ReplacementServer started for each test. initSdk points PaySdk at that server and
 * pumps the main looper until the init callback sets registered and initUser. Each test then acts
 * through the SDK and checks both its answers and the server's own records: users keyed by device
 * token, and orders. Tests also edit those records directly to make a user VIP or expired.
 */
package com.tools.pay

import android.os.Looper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.tools.pay.entity.Sku
import app.store.UserCache
import pay.PayHelper
import pay.formatPriceDesc
import pay.formatShowPrice
import pay.isVip
import pay.refreshUser
import com.tools.pay.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class PaySdkTest {
    private lateinit var server: ReplacementServer
    private var initUser: User? = null
    private var registered = false

    @Before
    fun initSdk() {
        server = ReplacementServer.start()
        PaySdk.init(RuntimeEnvironment.getApplication(), PayConfig(baseUrl = server.url())) { hasRegister, user ->
            registered = hasRegister
            initUser = user
        }
        // await returns after ten seconds without failing, so an init that never answers only
        // shows up in the tests' later checks.
        await { initUser != null }
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (where the SDK's scope lives) until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Each round runs the work queued on the main looper, then sleeps 20 ms so that work on
        // other threads can post its result back.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun initRegistersTheDeviceAndQueryUserReturnsIt() {
        assertTrue(registered)
        // The server keys users by device token, so this finds the user only if registration sent
        // the same token that getDeviceToken returns.
        val stored = server.pay.users[PaySdk.getDeviceToken()]
        assertEquals(stored!!.getString("id"), initUser!!.id)
        assertEquals(initUser!!.id, runBlocking { PaySdk.queryUser() }!!.id)
        assertFalse(PaySdk.isVip)
    }

    @Test
    fun querySkusListsThePagesSkus() {
        val skus = runBlocking { PaySdk.querySkus("page1") }
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), skus.map { it.id })
        assertEquals(1800L, skus.first().showPrice)
    }

    @Test
    fun payCreatesAnUnpaidOrderAndReportsTheFailure() {
        val sku = runBlocking { PaySdk.querySkus("page1") }.first { it.payChannel == PaySdk.PAY_CHANNEL_WX }
        var failure: Pair<Int, String>? = null
        var paid = false
        // Pay fails with PAY_RESULT_NOT_INSTALL, yet the order already exists on the server,
        // unpaid with status 0; single() also shows that init placed no order.
        PaySdk.pay(null, sku, paySuccess = { paid = true }, payFail = { _: Sku, code, msg -> failure = code to msg })
        await { failure != null }
        assertEquals(PaySdk.PAY_RESULT_NOT_INSTALL, failure!!.first)
        assertEquals("WeChat is not installed", failure!!.second)
        assertFalse(paid)
        assertEquals(0, server.pay.orders.values.single().getInt("status"))
        assertFalse(PaySdk.isVip)
    }

    @Test
    fun aServerErrorLeavesVipFalse() {
        val order = server.pay.orders.size
        server.pay.users[PaySdk.getDeviceToken()]!!.put("vip", 1)
        assertTrue(runBlocking { PaySdk.queryUser() }!!.isVip)
        // After this path fails, queryUser still returns a user, but isVip reads false even though
        // the last good answer said VIP.
        server.failures["/api/v1/user/info"] = 1
        val user = runBlocking { PaySdk.queryUser() }
        assertNotNull(user)
        assertFalse(PaySdk.isVip)
        assertEquals(order, server.pay.orders.size)
    }

    @Test
    fun logoutClearsTheLoginState() {
        runBlocking { PayAuth.login(PaySdk.PAY_CHANNEL_WX, "auth-code", null, null) }
        assertTrue(PaySdk.isLogin())
        assertTrue(runBlocking { PaySdk.logout() })
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun subscribeLibraryKeepsTheQueriedUserAndPricesTheSkus() {
        SubInitManager.application = RuntimeEnvironment.getApplication()
        server.pay.users[PaySdk.getDeviceToken()]!!.put("vip", 1)
        val info = runBlocking { UserManager.queryUser() }!!
        assertTrue(info.isVip)
        assertEquals(info.id, UserManager.getLocalUserInfo()!!.id)
        assertTrue(UserManager.isVip())

        val sku = runBlocking { PaySdkManager.perLoadProduct(PaySdkManager.PAGE_MULTIPLE) }.first()
        var price: String? = null
        PaySdkManager.getOriginalPrice(sku) { price = it }
        assertEquals("\u00a518", price)
    }

    @Test
    fun payHelperCountsVipUntilTheCachedExpiryAndPricesInYuan() {
        val app = RuntimeEnvironment.getApplication()
        SubInitManager.application = app
        UserCache.app = app
        val stored = server.pay.users[PaySdk.getDeviceToken()]!!
        // With the expiry a minute ahead the user counts as VIP; once it is moved a millisecond
        // into the past below, the user does not, though vip stays 1.
        stored.put("vip", 1).put("vipExpireTimeTimestamp", System.currentTimeMillis() + 60_000)
        runBlocking { PayHelper.refreshUser() }
        assertTrue(PayHelper.isVip())
        stored.put("vipExpireTimeTimestamp", System.currentTimeMillis() - 1)
        runBlocking { PayHelper.refreshUser() }
        assertFalse(PayHelper.isVip())

        val team = PayHelper.defaultTeamSkus.single()
        assertEquals("\u00a5398", team.formatShowPrice())
        // Prices are kept in hundredths: 33050 shows as ¥330.5 with the trailing zero dropped, and
        // a whole amount shows with no decimals.
        assertEquals("\u00a5330.5", team.copy(showPrice = 33050).formatShowPrice())
        assertEquals("One-time payment \u00a5398", team.formatPriceDesc(app))
        // skuType 2 reads as a yearly renewal, while the team sku's own type reads as a one-time
        // payment.
        assertEquals("Renews at \u00a5398/year", team.copy(skuType = 2).formatPriceDesc(app))
    }
}
