/*
 * A one-button prompt dialog that blocks screenshots unless the config allows them, shows the
 * given title and routes the confirm tap and the dismissal through two listeners. The listeners
 * share the confirmed flag, so exactly one callback runs per showing.
 */
package app.camera.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import app.config.AppConfig
import app.network.dpToPx
import app.ui.binding.DialogBinding
import com.mivozo.camera.R

/**
 * 通用提示弹窗（单按钮）
 */
class CommonDialog(
    context: Context,
    title: String,
    onConfirm: (() -> Unit)?,
    onDismissed: (() -> Unit)?
) : Dialog(context, R.style.DialogStyle) {

    private val binding: DialogBinding by lazy { DialogBinding.inflate(layoutInflater) }

    /**
     * Set by the confirm listener before dismissal; when it is false at dismissal, onDismissed
     * runs.
     */
    var confirmed: Boolean = false

    init {
        if (!AppConfig.allowScreenshots) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(binding.root)
        binding.root.layoutParams.width = context.dpToPx(266.67f)
        binding.titleText.text = title
        binding.confirmButton.setOnClickListener(DialogConfirmListener(this, onConfirm))
        setOnDismissListener(DialogDismissListener(this, onDismissed))
    }

    override fun show() {
        // Reset so a dialog shown again treats its next dismissal as a cancel.
        confirmed = false
        val ownerActivity = context
        if (ownerActivity is Activity) {
            if (ownerActivity.isFinishing || ownerActivity.isDestroyed) return
        }
        try {
            // A BadTokenException from a dead window is swallowed, so the dialog stays hidden.
            super.show()
        } catch (_: WindowManager.BadTokenException) {
            // ignore
        }
    }
}
