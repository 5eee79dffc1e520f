/*
 * Passes a result straight to the callback and never suspends itself.
 */
package app.team.pay

import app.network.Resource

suspend fun resultCollectCoroutine(it: Resource<Unit>, callback: (Resource<Unit>) -> Unit) {
    callback(it)
}
