/*
 * Process-wide ViewModelStoreOwner whose provider uses AndroidViewModelFactory with
 * App.application. ViewModels obtained through viewModelProvider share one store for the process's
 * life, not an activity's.
 */
package com.mivozo.camera

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal object ViewModelStoreHolder : ViewModelStoreOwner {
    private val store = ViewModelStore()
    
    override val viewModelStore: ViewModelStore = store
    
    /**
     * Created on first use, so App.application need only be set before viewModelProvider is first
     * read.
     */
    private val viewModelProviderLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(App.application))
    }
    
    val viewModelProvider: ViewModelProvider get() = viewModelProviderLazy.value
}
