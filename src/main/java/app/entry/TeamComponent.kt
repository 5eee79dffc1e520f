/*
 * Entry point that returns the team API; the app's single component implements it.
 */
package app.entry

import app.network.api.TeamApi

/** What the team screens take from the app's dependency graph. */
interface TeamComponent {
    fun teamApi(): TeamApi
}
