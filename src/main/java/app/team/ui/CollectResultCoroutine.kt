/*
 * Hands the given resource straight to the callback once, without inspecting it.
 */
package app.team.ui

import app.network.Resource

suspend fun collectResult(
    value: Resource<Unit>,
    block: (Resource<Unit>) -> Unit
) {
    value.run {
        block(this)
    }
}
