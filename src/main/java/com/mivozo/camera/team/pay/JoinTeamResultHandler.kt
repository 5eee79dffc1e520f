/*
 * Acts as the callback for a join-team result on TeamPayActivity. Success logs analytics, shows a
 * toast, opens MyTeamActivity and finishes the pay screen. Any other result logs a failure and
 * shows an error toast, leaving the screen open.
 */
package com.mivozo.camera.team.pay

import android.widget.Toast

import analytics.Analytics

import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity

import app.network.Resource

class JoinTeamResultHandler(
    private val activity: TeamPayActivity
) : Function1<Resource<*>, Unit> {
    override fun invoke(result: Resource<*>) {
        if (result is Resource.SuccessResource) {
            Analytics.track(
                "join_team_success",
                "source",
                "team_vip_page"
            )
            Toast.makeText(
                activity,
                R.string.hqsyxj_team_join_success_message,
                Toast.LENGTH_SHORT
            ).show()
            MyTeamActivity.TeamLauncher.start(activity, false)
            activity.finish()
            return
        }

        // The error's message text is read as a code: two exact codes pick their own strings, and
        // any other text or a null error uses the unknown string.
        val errorCode = result.error?.message
        val message = when (errorCode) {
            "9200" -> R.string.hqsyxj_team_join_error_full
            "9201" -> R.string.hqsyxj_team_join_error_mismatch
            else -> R.string.hqsyxj_team_join_error_unknown
        }
        Analytics.track("fail", "join_team_fail", errorCode ?: "unknown")
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
