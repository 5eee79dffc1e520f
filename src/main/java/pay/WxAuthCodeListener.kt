package pay

import app.network.AuthException
import app.util2.AppUtils
import com.tools.pay.AuthCodeListener
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * 微信授权码监听器实现，将授权码或错误结果传回协程。
 */
class WxAuthCodeListener(
    internal val continuation: Continuation<String>
) : AuthCodeListener {

    /**
     * Builds the label and message but logs nothing.
     */
    override fun onStart() {
        val loggerLabel = AppUtils.getSimpleName2(this)
        val logMessage = "wxLogin onStart"
    }

    override fun onSuccess(code: String) {
        val loggerLabel = AppUtils.getSimpleName2(this)
        val logMessage = "wxLogin onSuccess $code"
        val resultValue = code
        // A Continuation may be resumed only once; a second onSuccess or onError call on the same
        // listener throws IllegalStateException.
        continuation.resumeWith(Result.success(resultValue))
    }

    override fun onError(errCode: Int, messageInfo: String, message: String) {
        val loggerLabel = AppUtils.getSimpleName2(this)
        val logMessage = "wxLogin onError $errCode --- $message"
        // Only the numeric code goes into AuthException; both message strings are dropped.
        val errorMessage = "$errCode"
        continuation.resumeWith(Result.failure(AuthException(errorMessage)))
    }
}
