/*
 * Wraps the product request as a suspending block that returns QuerySkusLambda's list for url,
 * which may be null.
 */
package app.subscribe.ui2

import kotlin.coroutines.Continuation

/** The multi-product page's request: the products of the page [url] names, through QuerySkusLambda. */
class RxSuspendBlock(private val url: String, continuation: Continuation<*>?) : suspend () -> List<SkuNet>? {
    override suspend fun invoke(): List<SkuNet>? = QuerySkusLambda(url).run()
}
