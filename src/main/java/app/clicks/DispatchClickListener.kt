/*
 * Dispatches clicks by integer action code and casts the untyped target in each branch: Alipay
 * login, dismissing the agreement fragment, toolbar back handling, video capture, team settings
 * and resending a code. Alipay login is gated on the agreement checkbox. When it is unchecked, a
 * SubscribeLoginDialog is shown whose callback is an AliLoginAction. When it is checked, the pay
 * SDK is called directly with an AliLoginCallback.
 */
package app.clicks

import agreement.AgreementFragment
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import home.CameraMode
import com.base.subscribe.module.login.ALiLoginActivity
import com.global.pay.ui.view.AIToolBar
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.HomeFragment
import com.mivozo.camera.team.TeamSetting
import com.mivozo.camera.team.mine.MyTeamActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.product.base.ui.AppToolBar
import com.tools.pay.PaySdk
import subscribe.ui.AliLoginAction
import subscribe.ui.AppLog2

class DispatchClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> onAliLoginClick(target as ALiLoginActivity)
            1 -> (target as AgreementFragment).dismiss()
            2 -> {
                // If a backListener is set, it replaces the default back behaviour entirely.
                // Otherwise the toolbar finishes its host only when its context is an Activity,
                // and for any other context the click does nothing.
                val bar = target as AIToolBar
                val listener = bar.backListener
                if (listener != null) {
                    // The view is asserted non-null, so this path needs the clicked view to be
                    // passed in.
                    listener.invoke(v!!)
                } else {
                    val context = bar.getContext()
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            3 -> {
                // If the fragment is detached, its context is null and neither the event nor the
                // launch happens.
                val context = (target as HomeFragment).context
                if (context != null) {
                    Analytics.logEvent("click", "btn", "video_watermark")
                    CameraActivity.Launcher.launch(context, 0, CameraMode.VIDEO, 2)
                }
            }
            4 -> {
                val context = target as MyTeamActivity
                context.startActivity(Intent(context, TeamSetting::class.java))
            }
            5 -> PlVerifyInputFrag.onResendClick(target as PlVerifyInputFrag, v)
            else -> {
                val bar = target as AppToolBar
                val listener = bar.backClickListener
                if (listener != null) {
                    listener.invoke(v!!)
                } else {
                    val context = bar.getContext()
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
        }
    }

    /**
     * The checkbox is read at click time, so each click decides afresh between showing the dialog
     * and calling the SDK.
     */
    private fun onAliLoginClick(activity: ALiLoginActivity) {
        // Unchecked box: show the dialog first, login only runs once it is checked
        if (!(activity.viewBinding.countText as AppCompatCheckBox).isChecked) {
            val dialog = SubscribeLoginDialog(activity)
            val listener = AliLoginAction(activity)
            dialog.callback = listener
            dialog.show()
        } else {
            AppLog2.log("ALiLoginActivity", "call login method")
            PaySdk.loginAlipay(activity, AliLoginCallback(activity))
        }
    }
}
