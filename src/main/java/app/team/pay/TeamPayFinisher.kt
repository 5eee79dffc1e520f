/*
 * Ends the team payment flow. It runs one UI task, waits one second, runs a second UI task, then
 * checks isPaySuccess. On success it posts a PhotoUpdateEvent with needRefresh set. Otherwise it
 * opens MyTeamActivity. The activity finishes in both cases.
 */
package app.team.pay

import com.mivozo.camera.team.mine.MyTeamActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import app.team.ui.PhotoUpdateEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 团队支付结束处理器
 * 在主线程依次执行两个操作，间隔1秒，然后发送事件或跳转，并关闭页面
 */
class TeamPayFinisher(
    private val activity: TeamPayActivity
) {

    suspend fun finish() {
        activity.runOnUiThread(androidx.activity.a_2(3, activity))
        // delay suspends the coroutine without blocking the main thread. Because isPaySuccess is
        // read after this pause, it sees the state one second later.
        delay(1000)
        activity.runOnUiThread(androidx.camera.video.c0_2(3, activity))
        if (activity.isPaySuccess()) {
            val event = PhotoUpdateEvent()
            event.needRefresh = true
            EventBus.getDefault().post(event)
            activity.finish()
        } else {
            MyTeamActivity.TeamLauncher.start(activity, true)
            activity.finish()
        }
    }
}
