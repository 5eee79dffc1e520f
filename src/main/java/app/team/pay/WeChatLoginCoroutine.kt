/*
 * Logs in through WeChat: it checks that a WeChat app id is configured, suspends until the SDK
 * delivers an auth code, then sends that code to the team login endpoint.
 */
package app.team.pay

import app.network.AuthException
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.network.request.ReleaseLoginRequest
import com.product.base.network.BaseResponse
import com.tools.pay.PaySdk
import pay.PayHelper
import pay.WxAuthCodeListener
import kotlin.coroutines.suspendCoroutine

suspend fun weChatLoginCoroutine(viewModel: TeamViewModel): BaseResponse<TeamUserInfo> {
    val appId = PayHelper.payConfig?.wxAppId
    if (appId == null || appId.isEmpty()) {
        throw AuthException("89")
    }
    val config = PayHelper.payConfig!!
    // Suspends until the listener given this continuation resumes it with the code.
    val codeResponse = suspendCoroutine<String> { continuation ->
        PaySdk.getWeChatAuthCode(config.wxAppId, WxAuthCodeListener(continuation))
    }
    return viewModel.repository.login(ReleaseLoginRequest(codeResponse))
}
