/*
 * Handles a login result: on success it records a non-empty token and saves the team info, then
 * always publishes the result to the view model's loginState.
 */
package app.team.pay

import analytics.Analytics
import app.network.Resource
import app.prefs2.PrefsStore
import app.team.TeamUtils
import com.mivozo.camera.App
import com.mivozo.camera.network.entity.TeamUserInfo

class LoginResultHandler(viewModel: TeamViewModel) : (Resource<*>) -> Unit {
    private val viewModel: TeamViewModel = viewModel
    override fun invoke(result: Resource<*>) {
        if (result is Resource.SuccessResource<*>) {
            val userInfo = result.data as TeamUserInfo?
            val hasToken = userInfo?.loginToken?.isNotEmpty() ?: false
            // An empty or absent token skips the analytics event and the stored token, but the
            // team info is still saved below.
            if (hasToken) {
                Analytics.logEvent("success", "wx_login_success", "")
                PrefsStore.factory.getInstance(App.application)?.apply {
                    putString(loginTimeKey, userInfo?.loginToken)
                }
            }
            userInfo?.let {
                TeamUtils.saveTeamInfo(it)
            }
        }
        viewModel.loginState.value = result
    }
}
