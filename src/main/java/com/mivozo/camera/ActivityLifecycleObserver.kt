/*
 * Receives the application's activity lifecycle callbacks once AppInitializer registers it,
 * keeping that initializer as a field; every callback has an empty body except
 * onActivityDestroyed, which returns early unless the activity is a LauncherActivity.
 */
package com.mivozo.camera

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleObserver(
    val initializer: AppInitializer
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is LauncherActivity) return
    }
}
