/*
 * A lifecycle observer that fetches the unread count from PayPush on every resume of the owner it
 * is added to, then passes the count to d.
 */
package com.common.pay.push

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PayPush
import kotlinx.coroutines.launch

/** The message centre's unread count: asked for each time its owner resumes and handed to [d]. */
class MessageUnReadManager(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    var d: ((Int) -> Unit)? = null

    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            val count = PayPush.getUnReadCount()
            // d is read after the fetch returns, so if it is still null the count is dropped.
            d?.invoke(count)
        }
    }
}
