package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

internal class ResumeActivityAction(
    private val activity: Activity,
    private val code: String?
) : Function1<Activity, Unit> {
    /**
     * Only reacts when the activity that started the flow comes back to the foreground.
     */
    override fun invoke(resumeActivity: Activity) {
        // Only react when the activity that started the flow comes back to the foreground
        if (activity == resumeActivity) {
            // Unregisters first so the login coroutine is launched at most once for this resume.
            AliPayPlatform.unregisterLifecycleCallbacks(resumeActivity)
            PaySdkInternal.scope.launch { AliPayPlatform.pollSignResult(code) }
        }
    }
}
