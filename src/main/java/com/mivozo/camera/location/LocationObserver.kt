/*
 * Ties location updates to a lifecycle. Each resume registers a new listener that forwards
 * failures and location fixes to the two callbacks, and each pause unregisters it. Destroy drops
 * the owner from LocationCoordinator.observers. The listener lives in one shared
 * LocationCoordinator slot, so the observer resumed most recently is the one that receives
 * updates.
 */
package com.mivozo.camera.location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationRequest
import location.LocationCallback
import location.LocationCoordinator

class LocationObserver(
    private val owner: LifecycleOwner,
    private val onFailure: () -> Unit,
    private val onLocation: (TencentLocation) -> Unit
) :
    DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val request = TencentLocationRequest.create().apply {
            requestLevel = TencentLocationRequest.REQUEST_LEVEL_POI
            isAllowGPS = true
        }
        // The listener already in the slot, whether from this observer or another, is unregistered
        // before the slot is overwritten. Without this it would stay registered with no reference
        // left to remove it.
        LocationCoordinator.locationListener?.let { l -> LocationCoordinator.manager.removeUpdates(l) }
        LocationCoordinator.locationListener = LocationCallback(onFailure, onLocation)
        LocationCoordinator.manager.requestLocationUpdates(
            request,
            LocationCoordinator.locationListener
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The listener is unregistered but stays in the slot, so the next onResume removes it once
        // more before replacing it.
        LocationCoordinator.locationListener?.let { l -> LocationCoordinator.manager.removeUpdates(l) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // this.owner is the owner given to the constructor, not the callback parameter with the
        // same name.
        LocationCoordinator.observers.remove(this.owner)
    }
}
