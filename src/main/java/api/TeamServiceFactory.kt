/*
 * Entry point that hands out the team server's API; ComponentAccessor's single component
 * implements it.
 */
package api

import app.network.api.TeamApi

/** The team server's API, as the team manager takes it from the app's dependency graph. */
interface TeamServiceFactory {
    fun build(): TeamApi
}
