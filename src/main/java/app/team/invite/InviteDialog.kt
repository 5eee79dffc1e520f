/*
 * Shows a fixed-width dialog that holds an editable team name and an invite code, and builds share
 * text from them. The view binding is built lazily on its first use in init, and then each control
 * gets its click listener. The edit icon hands focus to the name field through
 * FocusNameClickListener. Whatever non-empty name the field holds when the dialog is dismissed is
 * passed to onConfirm. show does nothing when the host activity is finishing or destroyed.
 */
package app.team.invite

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import app.config.AppConfig
import app.pay.dialog2.DialogCancelListener
import app.pay.dialog2.DialogClickListener
import app.util.DensityUtils
import app.pay.dialog.ActionClickListener
import app.pay.ui2.ActionClickDispatcher
import app.ui.binding.InviteDialogBinding
import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity

class InviteDialog(
    context: MyTeamActivity,
    teamName: String,
    code: String,
    wxName: String,
    downLink: String,
    onConfirm: ((String) -> Unit)?
) : Dialog(context, R.style.Theme_Mine_Dialog) {

    /**
     * The host is kept as an Activity so that show can check whether it is finishing or destroyed
     * before opening a window.
     */
    private val hostActivity: Activity = context

    // Binds the inflated layout, failing with the id of the first missing view.
    val binding: InviteDialogBinding by lazy {
        // The layout is inflated with no parent, so the root has no layout params until
        // setContentView attaches it; this is why init sets the width only after that call.
        val view = layoutInflater.inflate(2131492954, null, false)
        // id is overwritten before each lookup, so when a lookup returns null the exception below
        // names exactly that view.
        var id = com.tools.pay.huawei.R.id.close
        val close = ViewBindings.findChildViewById<ImageView>(view, id)
        if (close != null) {
            id = 2131296508
            val cancel = ViewBindings.findChildViewById<TextView>(view, id)
            if (cancel != null) {
                id = 2131296576
                val edit = ViewBindings.findChildViewById<ImageView>(view, id)
                if (edit != null) {
                    id = 2131296645
                    val content = ViewBindings.findChildViewById<TextView>(view, id)
                    if (content != null) {
                        id = 2131296688
                        // Some views are only checked for presence and are not kept; the binding
                        // takes the root plus eight child views.
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = 2131296702
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = 2131296806
                                val line = ViewBindings.findChildViewById<View>(view, id)
                                if (line != null) {
                                    id = com.tools.pay.huawei.R.id.name
                                    val name = ViewBindings.findChildViewById<EditText>(view, id)
                                    if (name != null) {
                                        id = 2131296918
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = 2131296969
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = 2131296970
                                                val codeView = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (codeView != null) {
                                                    id = 2131296975
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                                        id = 2131297170
                                                        val action = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (action != null) {
                                                            id = 2131297171
                                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                id = com.tools.pay.R.id.title
                                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                    // The cast holds only if the layout root is a
                                                                    // ConstraintLayout; otherwise this throws
                                                                    // ClassCastException instead of the missing-view
                                                                    // error.
                                                                    return@lazy InviteDialogBinding(
                                                                        view as ConstraintLayout,
                                                                        close,
                                                                        cancel,
                                                                        edit,
                                                                        content,
                                                                        line,
                                                                        name,
                                                                        codeView,
                                                                        action
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever any lookup in the chain returns null, and getResourceName turns
        // the last id tried into a readable resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Receives the name field's text on dismiss; when it is null, dismiss reports nothing.
     */
    val onConfirm: ((String) -> Unit)?

    init {
        this.onConfirm = onConfirm
        // FLAG_SECURE blocks screenshots and recording of this dialog unless the config allows
        // them.
        if (!AppConfig.allowScreenshots) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // This first access to binding triggers the lazy inflation, so a missing view makes
        // construction of the dialog fail.
        setContentView(binding.root)
        // 313.33 dp is converted to pixels for the current display; at density 3.0 that comes to
        // roughly 940 px.
        val width = DensityUtils.dpToPx(context, 313.33f)
        binding.root.layoutParams.width = width
        // The field starts with teamName, so dismissing without any edit still reports the
        // original name when it is non-empty.
        binding.name.setText(teamName)
        binding.code.text = code
        binding.code.setOnClickListener(DialogClickListener(this, 2))
        val joinSansShare = context.getString(R.string.invite_join_sans_share)
        // The format reads binding.name.text at this moment, so the share text keeps the initial
        // team name and later edits in the field do not change it.
        binding.content.text = context.getString(
            R.string.invite_sans_share,
            code,
            joinSansShare,
            wxName,
            binding.name.text,
            downLink
        )
        binding.cancel.setOnClickListener(DialogCancelListener(3, this))
        binding.action.setOnClickListener(ActionClickListener(2, context, this))
        binding.close.setOnClickListener(ActionClickDispatcher(this, 2))
        binding.edit.setOnClickListener(FocusNameClickListener(this, context))
    }

    override fun dismiss() {
        // This runs whenever dismiss is called; Dialog.cancel also ends here, so a back-press
        // cancellation reports the name as well.
        val value = binding.name.text.toString()
        // If the user clears the field, the value is empty and onConfirm is not called.
        if (value.isNotEmpty()) {
            onConfirm?.invoke(value)
        }
        super.dismiss()
    }

    override fun show() {
        // A dialog for a finishing or destroyed activity has no usable window, so the call returns
        // without showing anything.
        if (hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }
        try {
            // The event is logged before super.show, so it is recorded even when show then throws
            // BadTokenException.
            Analytics.trackEvent("show", "dialog", "invite_dialog")
            super.show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }
}
