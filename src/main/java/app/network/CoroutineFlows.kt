/*
 * Wraps suspend calls that return a BaseResponse into Resource values. launchRequest and its two
 * aliases run request in a scope and pass the result to a callback, retryingFlow emits it as a
 * flow, and resultOf wraps plain results. Refusals become ApiException, and HTTP and I/O failures
 * become NetworkException through errorOf. Cancellation is always rethrown, so it stops the
 * coroutine instead of becoming an error state.
 */
package app.network

import com.product.base.network.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/** Runs server requests and turns their answers into the [Resource] states that the screens observe. */
object CoroutineFlows {
    /** A state that starts as "not run yet"; [T] names the data it will hold. */
    fun <T> initialStateFlow(): MutableStateFlow<Resource<*>> = MutableStateFlow(Resource.InitialResource(null))

    fun <T> newFlow(): MutableStateFlow<Resource<*>> = initialStateFlow<T>()

    /** Runs [block] in [scope] and hands its result, as a Resource, to [callback]. */
    fun <T> launchRequest(
        scope: CoroutineScope,
        block: suspend () -> BaseResponse<T>,
        callback: (Resource<T>) -> Unit
    ): Job = scope.launch { callback(request(block)) }

    /**
     * Identical to launchRequest; the name does not change how errors reach callback.
     */
    fun <T> launchWithResult(scope: CoroutineScope, block: suspend () -> BaseResponse<T>, callback: (Resource<T>) -> Unit) =
        launchRequest(scope, block, callback)

    fun <T> launchWithErrorCallback(scope: CoroutineScope, block: suspend () -> BaseResponse<T>, callback: (Resource<T>) -> Unit) =
        launchRequest(scope, block, callback)

    /** One request as a flow; a connection failure is tried again twice before it becomes an error. */
    fun <T> retryingFlow(block: suspend () -> BaseResponse<T>): Flow<Resource<T>> =
        flow { emit(block()) }.retry(2) { it is IOException }.let { responses ->
            flow {
                // retry(2) runs block up to three times, and only on IOException; HttpException
                // and refusals are not retried, since toResource runs after the retry.
                try {
                    responses.collect { emit(toResource(it)) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    emit(Resource.ErrorResource(errorOf(e)))
                }
            }
        }

    /**
     * A refusal in the body comes back through toResource, and a thrown failure through errorOf;
     * both end as ErrorResource.
     */
    suspend fun <T> request(block: suspend () -> BaseResponse<T>): Resource<T> = try {
        toResource(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Resource.ErrorResource(errorOf(e))
    }

    /** A call that answers with its data (not a server response): the data, or the error it threw as is. */
    suspend fun <T> resultOf(block: suspend () -> T): Resource<T> = try {
        Resource.SuccessResource(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Resource.ErrorResource(e)
    }

    /** A refusal becomes an ApiException carrying the server's code. */
    fun <T> toResource(response: BaseResponse<T>): Resource<T> =
        if (response.isSuccess()) Resource.SuccessResource(response.result)
        else Resource.ErrorResource(ApiException(response.code.toString()))

    /**
     * E.g. an HTTP 404 becomes NetworkException(404) and a lost connection NetworkException(-1);
     * anything else passes through unchanged.
     */
    private fun errorOf(e: Throwable): Throwable = when (e) {
        is HttpException -> NetworkException(e.code())
        is IOException -> NetworkException(-1)
        else -> e
    }
}
