/*
 * Shows an account-binding prompt with a linked body text, a confirm button and a cancel button.
 * onCreate inflates the layout, checks that six child views exist, builds the binding, styles the
 * body and wires the buttons. Confirm goes through DialogClickListener kind 0, which runs
 * mListener and then dismisses; cancel goes through DialogCancelListener kind 0, which only
 * dismisses.
 */
package app.pay.dialog2

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import android.app.Dialog
import subscribe.ui.DialogAccBindBinding
import subscribe.ui.DialogCallback
import subscribe.ui.LinkSpan

class AccountBindDialog(val ctx: Context, val mListener: DialogCallback) : Dialog(ctx, R.style.CustomDialog) {

    /**
     * Assigned only inside onCreate once every view check passes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBind: DialogAccBindBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflate = layoutInflater.inflate(R.layout.dialog_acc_bind, null, false)

        // Every required child is checked in turn; the id of the first missing one is reported.
        var missingId = R.id.iv_bind_top
        if (ViewBindings.findChildViewById<AppCompatImageView>(inflate, missingId) != null) {
            missingId = R.id.tv_bind_body
            val tvBindBody = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
            if (tvBindBody != null) {
                missingId = R.id.tv_bind_cancel
                val tvBindCancel = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                if (tvBindCancel != null) {
                    missingId = R.id.tv_bind_title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId) != null) {
                        missingId = R.id.tv_to_bind
                        val tvToBind = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                        if (tvToBind != null) {
                            missingId = R.id.view_anchor_top
                            if (ViewBindings.findChildViewById<View>(inflate, missingId) != null) {
                                // The top image, title and anchor view are only checked for
                                // presence; the binding keeps the root, body, cancel and confirm
                                // views.
                                this.viewBind = DialogAccBindBinding((inflate as FrameLayout), tvBindBody, tvBindCancel, tvToBind)
                                setContentView(this.viewBind.root)

                                val string = context.getString(R.string.string_vip_instruction)
                                val stringValue = context.getString(R.string.str_account_bind_info_title, *arrayOf(string))

                                val spannableString = SpannableString(stringValue)
                                // The span covers just the substituted instruction text: at index
                                // 10 with length 6 it runs from 10 to 16.
                                val indexOf = stringValue.indexOf(string, 0, false)
                                spannableString.setSpan(LinkSpan(this), indexOf, string.length + indexOf, 33)

                                this.viewBind.tvBindBody.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                                this.viewBind.tvBindBody.text = spannableString
                                // Without LinkMovementMethod the span would be drawn but taps
                                // would not reach it; the transparent highlight set above hides
                                // the tap highlight.
                                this.viewBind.tvBindBody.movementMethod = LinkMovementMethod.getInstance()
                                this.viewBind.tvToBind.setOnClickListener(DialogClickListener(this, 0))
                                this.viewBind.tvBindCancel.setOnClickListener(DialogCancelListener(0, this))

                                val window = getWindow()
                                val decorView = if (window != null) window.getDecorView() else null
                                // applyDimension turns 20 into pixels with the app's display
                                // metrics, and adding 0.5 before toInt rounds to the nearest
                                // pixel, so 52.5 becomes 53; left, top and right padding become 0.
                                decorView?.setPadding(0, 0, 0, ((TypedValue.applyDimension(1, 20.0f, SubInitManager.appContext.getResources().getDisplayMetrics()) * 1.0f) + 0.5f).toInt())
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; missingId then holds the id of the first absent view,
        // so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }
}
