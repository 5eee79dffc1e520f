/*
 * Logs activity creation, start, resume, pause and destruction with the class name through
 * Logger.d. It passes each resumed activity to the given onResume lambda. Stop and save-state
 * events are ignored.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.pay.utils.Logger

class ResumeLifecycleCallbacks(
    private val onResume: (activity: Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        Logger.d("onActivityPaused ${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("onActivityStarted ${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed ${activity.javaClass.name}")
    }


    override fun onActivityStopped(activity: Activity) {

    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("onActivityCreated ${activity.javaClass.name}")
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("onActivityResumed ${activity.javaClass.name}")
        // The lambda runs after the log line, once for every resume.
        onResume(activity)
    }
}
