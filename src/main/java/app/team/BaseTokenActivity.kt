/*
 * Base for activities that close when a TeamRefreshEvent is posted. Each instance registers on the
 * default EventBus in onCreate and unregisters in onDestroy, which subclasses cannot override.
 */
package app.team

import android.os.Bundle
import base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseTokenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenExpiredEvent(event: TeamRefreshEvent) {
        finish()
    }
}
