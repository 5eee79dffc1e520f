/*
 * Counts activities between start and stop, so the app counts as in the background only while none
 * is started. It also keeps every created, not yet destroyed activity in creation order. It sees
 * nothing until it is registered with the Application.
 */
package app.network

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the open activities in start order and whether the app is in the background. */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    private var started = 0
    /**
     * During a switch from A to B, B starts before A stops, so the count stays at least 1 and the
     * app never reads as in the background in between.
     */
    val inBackground: Boolean get() = started == 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
