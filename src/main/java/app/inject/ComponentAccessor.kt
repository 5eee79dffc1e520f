/*
 * Returns the same component whatever entry point is asked for. Because the cast is unchecked,
 * asking for an interface the component does not implement fails only where the result is used.
 */
package app.inject

import android.content.Context
import api.TeamServiceFactory
import app.entry.TeamComponent
import app.network.api.ServiceApi
import app.network.api.TeamApi
import di.AppDependencies
import network.NetworkService

/** The app's dependency graph: whichever entry point is asked for, the one component serves it. */
object ComponentAccessor {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, entryPoint: Class<T>): T = AppComponent as T

    private object AppComponent : TeamComponent, TeamServiceFactory, AppDependencies {
        /**
         * Each API is created lazily on first use and then shared, so teamApi, build and settings
         * all return the same TeamApi instance.
         */
        private val teamApi by lazy { NetworkService.create(TeamApi::class.java) }
        private val serviceApi by lazy { NetworkService.create(ServiceApi::class.java) }

        override fun teamApi() = teamApi
        override fun build() = teamApi
        override fun serverApi() = serviceApi
        override fun settings() = teamApi
    }
}
