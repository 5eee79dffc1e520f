/*
 * Serves two unrelated listener roles for whatever host it wraps, casting the host to the type
 * each role needs. As an oaid callback it passes results on, but retries an empty successful
 * result up to three times, with a growing delay and a retry count kept in shared preferences. As
 * an insets listener it sizes a view to the top system inset.
 */
package app.subscribe.ui2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import oaid.OaidExecutors
import oaid.OaidHolder
import oaid.OaidRequester
import java.util.concurrent.TimeUnit

class InsetsPaddingListener(private val host: Any) : OnApplyWindowInsetsListener, OaidRequester.OaidCallback {

    override fun handleOaid(success: Boolean, oaid: String?) {
        val receiver = host as OaidHolder
        val emptyOaid = TextUtils.isEmpty(oaid)
        val callback = receiver.callback
        // Only a successful call that returned an empty oaid is retried. A failure or a non-empty
        // result goes straight to the callback.
        if (!(emptyOaid && success)) {
            callback?.onGetOaid(oaid)
            return
        }

        var shouldNotify = true
        val sp = receiver.context.getSharedPreferences("openid_sdk_oaid_spf", Context.MODE_PRIVATE)
        val retryCount = sp.getInt("key_retry_count", 0)

        var delay = 0
        // The stored retry count picks the wait: 0 gives 2 seconds, 1 gives 4 and 2 gives 6.
        if (retryCount != 0) {
            if (retryCount == 1) delay = 4
            else if (retryCount == 2) delay = 6
        } else {
            delay = 2
        }

        // Once the stored count reaches 3, no retry runs and the callback gets null.
        if (retryCount < 3) {
            try {
                // The sleep blocks the thread that delivered the result. If it is interrupted, the
                // count is not raised, no retry runs and the callback gets null.
                TimeUnit.SECONDS.sleep(delay.toLong())
                receiver.context.getSharedPreferences("openid_sdk_oaid_spf", 0).apply {
                    edit().putInt("key_retry_count", retryCount + 1).apply()
                }
                OaidExecutors.executor.execute(receiver)
                shouldNotify = false
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        if (shouldNotify) {
            callback?.onGetOaid(null)
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        val v = host as View
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        // The host view's height becomes the top system inset, so a 24 px status bar makes it 24
        // px tall. The insets are returned as received.
        params.height = insets.systemWindowInsetTop
        v.layoutParams = params
        return insets
    }
}
