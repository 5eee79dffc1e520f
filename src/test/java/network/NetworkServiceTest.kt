/*
 * Checks that a server error on the user-info call surfaces in two places. CoroutineFlows.request
 * returns an ErrorResource carrying a NetworkException with code 500, and
 * NetworkService.statusCodeHandler receives one call.
 */
package network

import android.os.Looper
import app.config.AppConfig
import app.entry.TeamComponent
import app.inject.ComponentAccessor
import app.network.CoroutineFlows
import app.network.NetworkException
import app.network.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class NetworkServiceTest {
    @Test
    fun aFailedStatusReachesTheHandlerAndTheScreenState() {
        val server = ReplacementServer.start()
        try {
            AppConfig.serverUrl = server.url()
            val statuses = mutableListOf<Int>()
            NetworkService.statusCodeHandler = { statuses.add(it.statusCode) }
            server.failures["/api/timecamera/user/info"] = 1
            val api = ComponentAccessor.get(RuntimeEnvironment.getApplication(), TeamComponent::class.java).teamApi()

            // request returns the failure as a state instead of throwing; the cast fails the test
            // if anything else comes back.
            val state = runBlocking { CoroutineFlows.request { api.getUserInfo() } } as Resource.ErrorResource
            assertEquals(500, (state.error as NetworkException).code)
            // Idling first lets a handler call posted to the main looper run before the list is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(500), statuses)
        } finally {
            server.stop()
        }
    }
}
