/*
 * One click listener whose behaviour is picked by action, with target cast to what that action
 * expects: a renewal dialog to confirm, a view to hide, a function to run, the team payment
 * screen, or a privacy dialog. For the payment screen it either launches a WeChat login through
 * the view model or, when user info is already there, shows a confirm dialog holding a code input.
 * A mismatch between action and the type of target throws ClassCastException.
 */
package app.subscribe.ui

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.network.CoroutineFlows
import app.network.Resource
import app.phonelogin.ui.PrivacyDialog
import app.team.ConfirmDialog
import app.team.pay.DialogActionClickListener
import app.team.pay.LoginResultHandler
import app.team.pay.weChatLoginCoroutine
import app.ui.binding.CodeInputBinding
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.team.pay.TeamPayActivity

class DispatchClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = target as VipRenewalDialog
                // A null onConfirm is skipped and the dialog is still dismissed.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }

            1 -> (target as View).visibility = View.GONE
            2 -> (target as Function0<*>).invoke()

            3 -> {
                val activity = target as TeamPayActivity
                // Nothing happens while the login state still equals the initial resource with
                // null data.
                if (activity.viewModel.loginState.value != Resource.InitialResource(null)) {
                    Analytics.track("click", "btn", "ck_join_team")
                    val userInfo = (activity.viewModel.loginState.value.data as TeamUserInfo?)?.userInfo
                    // Missing user info starts a login request in the view model scope, and
                    // LoginResultHandler receives its result.
                    if (userInfo == null) {
                        val viewModel = activity.viewModel
                        CoroutineFlows.launchRequest(
                            viewModel.viewModelScope,
                            { weChatLoginCoroutine(viewModel) },
                            LoginResultHandler(viewModel)
                        )
                    } else {
                        val dialog = ConfirmDialog(activity)
                        val binding = CodeInputBinding.inflate(LayoutInflater.from(activity))
                        binding.input.apply {
                            // Input is capped at six characters and upper-cased as it is typed,
                            // and focus is requested on the field.
                            filters = arrayOf(InputFilter.LengthFilter(6), InputFilter.AllCaps())
                            requestFocus()
                        }
                        dialog.binding.contentContainer.addView(binding.root)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setDescription(activity.getString(R.string.sure_to_join_team))
                        // The cancel button is shown with its own action only: it closes the dialog.
                        dialog.binding.title.visibility = View.VISIBLE
                        // The subtitle view acts as the action button; DialogActionClickListener
                        // gets action 0 with the input binding and the activity.
                        dialog.binding.subtitle.setOnClickListener(DialogActionClickListener(0, binding, activity))
                        dialog.show()
                    }
                }
            }

            else -> {
                // Any action other than 0 to 3 is treated as a PrivacyDialog.
                val dialog = target as PrivacyDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }

}
