/*
 * Handles view clicks by a numeric kind code and casts the stored target to the type that code
 * expects. Kind 0 is the single-product purchase button: when online it logs a pay click, then
 * pays directly, shows the agreement dialog, or opens login when login-gated payment is on and the
 * user is signed out. Kinds 1 to 3 open settings or close an activity. Any other kind opens a
 * text-input confirm dialog for an option row. A kind paired with the wrong target type throws
 * ClassCastException on click.
 */
package app.subscribe.ui2

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil
import app.team.ConfirmDialog
import app.team.ui.EditDialogClickListener
import app.team.ui.OptionViewHolder
import app.ui.binding.CodeInputBinding
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.image.ImageDisplayActivity
import com.mivozo.camera.settings.SettingsActivity
import com.mivozo.camera.team.TeamIntroActivity
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				val fragment = target as SingleProductFragment
				if (AppUtils.getNetworkStateChecker().isConnected()) {
					AppLog2.event("XhReport", "event = pay_click")
					// The analytics report is sent only when the experiment is enabled for the
					// current currency mode; the local event log above is always written.
					if (ExperimentUtil.isEnabled(AnalyticsReporter.appLogExperimentId, AnalyticsReporter.getCurrencyMode())) {
						AnalyticsReporter.report("pay_click", null, false)
					}
					if (SubInitManager.isForceLoginPay()) {
						if (UserManager.isLogin()) {
							// The condition is true when the root layout is selected and also when
							// binding or rootLayout is null, so a missing view falls through to
							// pay(). Only an explicitly unselected layout opens the agreement
							// dialog.
							if (fragment.binding?.rootLayout?.isSelected != false) {
								fragment.pay()
							} else {
								fragment.showPayDialog()
							}
						} else {
							// A detached fragment has no context, so the click is dropped without
							// opening login.
							fragment.context?.let { it1 ->
								it1.startActivity(Intent(it1, ALiLoginActivity::class.java))
							}
						}
					} else if (fragment.binding?.rootLayout?.isSelected != false) {
						fragment.pay()
					} else {
						fragment.showPayDialog()
					}
				} else {
					// When offline, nothing is logged and only the network-error toast appears.
					Toast.makeText(
						fragment.context,
						R.string.string_network_error,
						Toast.LENGTH_SHORT
					).show()
				}
			}
			1 -> {
				(target as CameraActivity).let { activity ->
					activity.startActivity(Intent(activity, SettingsActivity::class.java))
				}
				return
			}
			2 -> {
				(target as ImageDisplayActivity).finish()
				return
			}
			3 -> {
				(target as TeamIntroActivity).finish()
				return
			}
			else -> {
				(target as OptionViewHolder).let { holder ->
					val ctx = v.context
					if (ctx != null) {
						val dialog = ConfirmDialog(ctx)
						val inflater = LayoutInflater.from(ctx)
						val binding = CodeInputBinding.inflate(inflater)
						// Input is capped at 15 characters.
						binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
						dialog.binding.contentContainer.addView(binding.root)
						dialog.setDescription(ctx.getString(R.string.string_edit_remove))
						dialog.setSubtitle(ctx.getString(R.string.string_edit_textview))
						// The listener goes on the dialog's subtitle view, whose text was set to
						// the edit string. The title shows the cancel string.
						val listener = EditDialogClickListener(binding, ctx, holder, dialog)
						dialog.binding.subtitle.setOnClickListener(listener)
						dialog.setTitle(ctx.getString(R.string.string_cancel))
						dialog.show()
					}
				}
				return
			}
		}
	}
}
