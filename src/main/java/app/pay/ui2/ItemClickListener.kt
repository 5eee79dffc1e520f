/*
 * Dispatches clicks for four host activities by clickType, casting host to each. The guide branch
 * logs the click, starts the camera screen, opens the products page and finishes. The invite
 * branch logs the click and copies the team code. The team-pay branch buys the selected SKU
 * directly, except for a skuType 2 item whose auto-renew box is not activated. In that case it
 * first shows a SubRenewalDialog whose text carries the formatted price and, for subscriptions, a
 * tappable protocol name.
 */
package app.pay.ui2

import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import analytics.Analytics
import app.pay.dialog.CallbackClickSpan
import app.pay.dialog.SubRenewalDialog
import app.team.pay.PayRefreshAction
import com.common.pay.R
import com.mivozo.camera.GuideActivity
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.team.invite.InviteActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.utils.PayUtils
import pay.PayHelper
import com.mivozo.camera.R as AppR
import pay.openProductsPage
import pay.isSubscription
import pay.getSubTypeLabel
import pay.formatShowPrice
import pay.formatPriceDesc

internal class ItemClickListener(private val host: AppCompatActivity, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = host as GuideActivity
                Analytics.logEvent(
                    "click",
                    "btn",
                    "ck_now_experience"
                )
                // Both the camera screen and the products page are launched before finish(), so
                // the guide removes itself only after its follow-up screens are started.
                CameraActivity.start(activity)
                PayHelper.openProductsPage(activity, "guide", null)
                activity.finish()
            }
            1 -> {
                val activity = host as InviteActivity
                Analytics.logEvent(
                    "click",
                    "btn",
                    "ck_copy_team_code_on_page"
                )
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = activity.binding.inviteCodeView.text
                Toast.makeText(activity, AppR.string.s_copy_succ, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val activity = host as TeamPayActivity
                // Calls purchase() at once unless the selected SKU has skuType 2 and
                // autoRenewCheck is not activated. That case shows the renewal notice instead and
                // does not call purchase() here.
                if (activity.selectedSku != null && activity.selectedSku!!.skuType == 2 && !activity.binding.autoRenewCheck.isActivated) {
                    if (activity.selectedSku != null) {
                        val dialog = SubRenewalDialog(
                            activity,
                            PayRefreshAction(
                                activity
                            )
                        )
                        val isSubscription = activity.selectedSku != null && activity.selectedSku!!.isSubscription()
                        var priceText: String? = null
                        // Subscriptions use formatPriceDesc. Any other SKU joins the shown price,
                        // a slash and the sub-type label, so a price P with label L reads "P/L".
                        priceText = if (isSubscription) {
                            activity.selectedSku!!.formatPriceDesc(activity)
                        } else {
                            activity.selectedSku!!.formatShowPrice() + "/" + activity.selectedSku!!.getSubTypeLabel(activity,
                                false)
                        }
                        val binding = dialog.binding
                        if (isSubscription) {
                            // 协议名称部分可点击
                            val protocolName = dialog.context.getString(R.string.s_a_r_p)
                            val fullText = dialog.context.getString(
                                R.string.s_a_r_h,
                                protocolName,
                                priceText
                            )
                            val ss: SpannableString = SpannableString(fullText)
                            // Relies on the formatted s_a_r_h text containing protocolName. The
                            // span starts at its first occurrence and covers exactly its length.
                            val start = ss.indexOf(protocolName)
                            ss.setSpan(
                                CallbackClickSpan(dialog),
                                start,
                                start + protocolName.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Without LinkMovementMethod the TextView does not pass taps to spans,
                            // so the protocol name would render but not respond.
                            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                            binding.tvContent.text = ss
                        } else {
                            // Takes the payment channel name from the first PayUtils check that
                            // reports support, falling back to v_p_t_a when neither check does.
                            val payType =
                                if (PayUtils.isSupportHuaweiPay()) R.string.v_p_t_h else if (PayUtils.isSupportHonorPay()) R.string.main_pay_honor else R.string.v_p_t_a
                            binding.tvContent.text = dialog.context.getString(
                                R.string.s_a_r_d_t,
                                dialog.context.getString(payType),
                                priceText
                            )
                        }
                        dialog.show()
                    }
                } else {
                    activity.purchase()
                }
            }
            else -> SubInfoActivity.onRecordsClick(host as SubInfoActivity, view)
        }

    }
}
