/*
 * Two accessors through which an implementation hands the home screen its ServiceApi and TeamApi.
 */
package di

import app.network.api.ServiceApi
import app.network.api.TeamApi

/** What the home screen takes from the app's dependency graph: the time server and the team server's settings. */
interface AppDependencies {
    fun serverApi(): ServiceApi
    fun settings(): TeamApi
}
