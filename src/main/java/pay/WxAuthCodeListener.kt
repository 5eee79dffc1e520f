/*
 * Turns AuthCodeListener callbacks into a coroutine result. Success resumes with the code. An
 * error resumes with an AuthException whose message is just errCode. onStart does nothing.
 */
package pay

import app.network.AuthException
import com.tools.pay.AuthCodeListener
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * 微信授权码监听器实现，将授权码或错误结果传回协程。
 */
class WxAuthCodeListener(
    internal val continuation: Continuation<String>
) : AuthCodeListener {

    override fun onStart() {
    }

    override fun onSuccess(code: String) {
        continuation.resumeWith(Result.success(code))
    }

    override fun onError(errCode: Int, messageInfo: String, message: String) {
        continuation.resumeWith(Result.failure(AuthException("$errCode")))
    }
}
