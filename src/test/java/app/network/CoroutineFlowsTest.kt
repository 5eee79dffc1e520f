/*
 * Checks how CoroutineFlows.request turns a call's outcome into a Resource. ret 200 gives a
 * SuccessResource with the result. Another ret gives an ApiException whose message is the ret as
 * text. An IOException gives a NetworkException with code -1, and an AuthException is passed
 * through unchanged. retryingFlow retries connection failures.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.product.base.network.BaseResponse
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class CoroutineFlowsTest {
    /**
     * The anonymous TypeToken keeps the generic argument String, which a plain class literal would
     * lose.
     */
    private fun response(json: String): BaseResponse<String> =
        Gson().fromJson(json, object : TypeToken<BaseResponse<String>>() {}.type)

    @Test
    fun answersBecomeTheStatesTheScreensShow() = runBlocking {
        assertEquals(Resource.SuccessResource("team"), CoroutineFlows.request { response("""{"ret":200,"result":"team"}""") })

        val refused = CoroutineFlows.request { response("""{"ret":9200}""") } as Resource.ErrorResource
        assertTrue(refused.error is ApiException)
        assertEquals("9200", refused.error.message)

        val offline = CoroutineFlows.request<String> { throw IOException("no route") } as Resource.ErrorResource
        assertEquals(-1, (offline.error as NetworkException).code)

        val noApp = CoroutineFlows.request<String> { throw AuthException("89") } as Resource.ErrorResource
        assertEquals("89", noApp.error.message)
    }

    @Test
    fun retryingFlowTriesAConnectionFailureAgain() = runBlocking {
        var calls = 0
        val states = CoroutineFlows.retryingFlow {
            // Calls 1 and 2 throw and call 3 succeeds, so only the success state is emitted and
            // calls ends at 3.
            if (++calls < 3) throw IOException("flaky")
            response("""{"ret":200,"result":"joined"}""")
        }.toList()
        assertEquals(listOf(Resource.SuccessResource("joined")), states)
        assertEquals(3, calls)

        // When every call fails, the flow ends with a single NetworkException state.
        val down = CoroutineFlows.retryingFlow<String> { throw IOException("down") }.toList().single()
        assertTrue((down as Resource.ErrorResource).error is NetworkException)
    }
}
