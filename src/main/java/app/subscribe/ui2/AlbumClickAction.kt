/*
 * Provides one click listener shared by several screens, where the integer kind selects both the
 * action and the type that target is cast to. Kinds 0 and 1 close a screen, 2 switches the camera,
 * 3 forwards to an option listener, and 4 either opens team payment or starts WeChat login. Any
 * other kind delegates to PlNoSmsFrag.handleClick. If a target does not match its kind, the click
 * throws ClassCastException.
 */
package app.subscribe.ui2

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.network.CoroutineFlows
import app.prefs2.PrefsStore
import app.team.pay.LoginResultHandler
import app.team.pay.weChatLoginCoroutine
import com.common.pay.push.MessageListActivity
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.CameraActivity.FlashStateCallback
import com.mivozo.camera.home.ui.TakePhotoOptionView
import com.mivozo.camera.team.TeamIntroActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/**
 * 多处复用的点击监听，按 kind 区分点击目标
 */
class AlbumClickAction(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // requireActivity throws if the fragment is no longer attached when the click arrives.
            0 -> (target as SingleProductFragment).requireActivity().finish()
            1 -> (target as MessageListActivity).finish()
            // 切换前后摄像头
            2 -> {
                val activity = target as CameraActivity
                Analytics.logEvent("click", "btn", "ck_switch_camera")
                activity.cameraXController.switchCamera(FlashStateCallback(activity))
            }
            // The safe call makes the click do nothing while no option listener is set.
            3 -> (target as TakePhotoOptionView).optionListener?.onOptionClicked()
            4 -> {
                val activity = target as TeamIntroActivity
                Analytics.logEvent("click", "btn", "ck_experience_now")
                val store = PrefsStore.factory.getInstance(activity)
                // A team login token counts only if the store exists and the token is non-empty.
                val hasToken = store != null && store.getApiToken() != null && store.getApiToken()!!.length > 0
                // With a token, the user goes straight to TeamPayActivity with NEXT_SUB false, and
                // the intro screen is finished so Back does not return to it.
                if (hasToken) {
                    val intent = Intent(activity, TeamPayActivity::class.java)
                    intent.putExtra("NEXT_SUB", false)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val viewModel = activity.viewModel
                    // Without a token, login runs in the view model's scope, so it is cancelled
                    // with the view model; LoginResultHandler receives the outcome.
                    CoroutineFlows.launchWithResult(
                        viewModel.viewModelScope,
                        { weChatLoginCoroutine(viewModel) },
                        LoginResultHandler(viewModel)
                    )
                }
            }
            else -> PlNoSmsFrag.handleClick(target as PlNoSmsFrag, v)
        }
    }
}
