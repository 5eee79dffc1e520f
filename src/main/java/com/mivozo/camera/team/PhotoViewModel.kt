/*
 * Loads the team's photo records page by page. loadPhotos starts a coroutine in viewModelScope
 * that runs a PhotoLoader over this view model, and a ViewModelStateObserver passes the outcome
 * into state, which screens observe.
 */
package com.mivozo.camera.team

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.entry.TeamComponent
import app.inject.ComponentAccessor
import app.network.CoroutineFlows
import app.team.PhotoLoader
import app.team.ViewModelStateObserver

/** The team's photo records, a page at a time; [state] holds the last page or error. */
class PhotoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Resolved from the team component on first access, not when the view model is built.
     */
    val api by lazy { ComponentAccessor.get(application, TeamComponent::class.java).teamApi() }

    val state = CoroutineFlows.initialStateFlow<PhotosInfo>()

    /** Loads page [page] of the records taken before [requestTime]. */
    fun loadPhotos(page: Int, requestTime: Long) {
        CoroutineFlows.launchWithErrorCallback(viewModelScope, { PhotoLoader(this, requestTime, page).load() }, ViewModelStateObserver(this))
    }
}
