/*
 * Routes a click to one of several behaviors chosen by kind, casting the held object to the type
 * that branch expects; a kind paired with the wrong holder type throws ClassCastException when
 * clicked. Kinds 0 to 7 each have a case, and every other value falls through to the
 * AlertDialogBuilder handler. The branches open screens, close activities or dialogs, reload
 * records, dial a number, return edited text, or build a rename dialog.
 */
package subscribe.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import analytics.Analytics
import app.dialog.CallDialog
import app.renewal.LoadRecordsLambda
import app.renewal.RecordViewModel
import app.subscribe.ui2.ProductListFragment
import app.team.ui.NameItemHolder
import app.team.ui.RenameClickListener
import app.ui.ConfirmDialog
import app.ui.binding.CodeInputBinding
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.mivozo.camera.R
import com.mivozo.camera.home.TextEditActivity
import com.callaren.phonelogin.login.HwLoginFrag
import com.tools.pay.AlertDialogBuilder

// One listener shared by several screens; kind selects which holder type is handled.
internal class DispatchClickListener(private val kind: Int, private val holder: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Opens RenewalManagerActivity only while the fragment still has a context, so a click
            // after detaching does nothing.
            0 -> {
                val frag = holder as SubFeatureFragment
                val ctx = frag.context
                if (ctx != null) {
                    RenewalManagerActivity.launch(ctx)
                }
            }
            1 -> {
                val frag = holder as ProductListFragment
                // The fragment's flag decides whether leaving goes through its exit flow or just
                // finishes the hosting activity, if there is one.
                if (frag.shouldExitFlow) {
                    frag.exitFlow()
                } else {
                    val act: Activity? = frag.activity
                    act?.finish()
                }
            }
            2 -> {
                val vm = holder as RecordViewModel
                // Clears the loading flag first, then reloads records in a coroutine tied to the
                // view model's lifecycle scope.
                vm.setLoading(false)
                vm.lifecycleScope.launch { LoadRecordsLambda(vm).invoke() }
            }
            3 -> {
                val dlg = holder as ConfirmDialog
                // A listener that returns true keeps the dialog open; a false result, or no
                // listener at all, dismisses it.
                val invokeResult: Boolean = dlg.onOkClick?.invoke(dlg) ?: false
                if (invokeResult) {
                    return
                }
                dlg.dismiss()
            }
            4 -> {
                val dlg = holder as CallDialog
                val ctx = dlg.context
                val phone = dlg.phoneNumber
                try {
                    // ACTION_DIAL only fills the dialer with the number, for example "tel:12345",
                    // and needs no call permission; any exception while starting it is ignored.
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:$phone")
                    ctx!!.startActivity(dialIntent)
                } catch (e: Exception) {
                }
            }
            5 -> {
                val act = holder as TextEditActivity
                Analytics.track("click", "btn", "ck_text_edit_save")
                val text = act.binding.inputField.text
                val resultIntent = Intent()
                // Echoes the incoming "type" extra back, defaulting to 15 when the extra or the
                // intent is missing.
                resultIntent.putExtra("type", act.intent?.getIntExtra("type", 15) ?: 15)
                resultIntent.putExtra("value", "$text")
                // modified is false only when the text equals initialValue: "abc" against "abc"
                // gives false, while changed or null text gives true.
                resultIntent.putExtra(
                    "modified",
                    !(text?.toString()?.equals(act.initialValue) ?: false)
                )
                act.setResult(Activity.RESULT_OK, resultIntent)
                act.finish()
                return
            }
            6 -> {
                val holder = holder as NameItemHolder
                val ctx = holder.itemView.context
                val alert = app.team.ConfirmDialog(ctx)
                val viewBinding = CodeInputBinding.inflate(LayoutInflater.from(ctx))
                // Limits the name typed into the inflated input to 10 characters.
                viewBinding.input.filters = arrayOf(InputFilter.LengthFilter(10))
                val inputRoot = viewBinding.root
                alert.binding.contentContainer.addView(inputRoot)
                alert.setDescription(ctx.getString(R.string.confirm_delete_name))
                val descText = ctx.getString(R.string.confirm_delete_name_description)
                if (descText != null) {
                    alert.binding.subtitleView.text = descText
                    alert.binding.subtitleView.visibility = View.VISIBLE
                } else {
                    alert.binding.subtitleView.visibility = View.GONE
                }
                alert.setSubtitle(ctx.getString(R.string.ok))
                // The OK action sits on the subtitle view, and RenameClickListener receives the
                // input binding, holder and dialog so it can act on the entered name.
                val listener = RenameClickListener(viewBinding, ctx, holder, alert)
                alert.binding.subtitle.setOnClickListener(listener)
                alert.setTitle(ctx.getString(R.string.delete))
                alert.show()
                return
            }
            7 -> {
                // Kind 7 and any other value hand the clicked view to a static handler on the
                // holder's own class.
                HwLoginFrag.handleClick(holder as HwLoginFrag, v)
            }
            else -> {
                holder as AlertDialogBuilder
                AlertDialogBuilder.handleClick(holder, v)
            }
        }
    }
}
