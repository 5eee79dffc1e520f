/*
 * Performs the one-key login request: calling an instance suspends on LoginApi.login with the pkg
 * and tk from PhoneLoginHelper.params, the platform string and the stored request bean.
 */
package app.phonelogin.ui

import app.login.api.LoginApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginLambda(
    private val service: LoginApi,
    private val request: OneKeyLoginRequestBean
) {

    suspend operator fun invoke(): OneKeyLoginResultBean =
        service.run {
            login(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.tk,
                "android",
                7,
                request
            )
        }
}
