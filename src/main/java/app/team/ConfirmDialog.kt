/*
 * Builds a fixed-width confirmation dialog by looking up each view in an inflated layout. Callers
 * then fill in or hide its text fields before showing it. The init block forces the lazy binding,
 * so a missing view fails when the dialog is built. show() skips or swallows the window-token
 * error raised when the host activity is gone.
 */
package app.team

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.config.AppConfig
import app.util.DensityUtils
import app.ui.binding.ConfirmDialogBinding
import com.tools.pay.huawei.R

class ConfirmDialog(context: Context) : Dialog(context, 2132017452) {

    companion object {
        const val defaultFlag = 0

    }

    /**
     * Each lookup runs only if the one before it succeeded, and missingId moves forward before
     * each lookup, so the exception names the first absent view. For example, if cancel and close
     * exist but the subtitle does not, the message reports the subtitle's resource name.
     */
    val binding: ConfirmDialogBinding by lazy {
        val root = LayoutInflater.from(context).inflate(2131492966, null, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById<TextView>(root, R.id.cancel)
        if (cancel != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(root, R.id.close)
            if (close != null) {
                missingId = 2131296489
                val subtitle = ViewBindings.findChildViewById<TextView>(root, 2131296489)
                if (subtitle != null) {
                    missingId = 2131296542
                    val content = ViewBindings.findChildViewById<FrameLayout>(root, 2131296542)
                    if (content != null) {
                        missingId = 2131296543
                        val message = ViewBindings.findChildViewById<TextView>(root, 2131296543)
                        if (message != null) {
                            missingId = 2131296546
                            val description = ViewBindings.findChildViewById<TextView>(root, 2131296546)
                            if (description != null) {
                                // A root of any other type fails here with a ClassCastException.
                                return@lazy ConfirmDialogBinding(
                                    root as LinearLayoutCompat,
                                    cancel,
                                    close,
                                    subtitle,
                                    content,
                                    message,
                                    description
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    init {
        // FLAG_SECURE blocks screenshots of the dialog unless the config allows them.
        if (!AppConfig.allowScreenshots) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentView(binding.root)
        // This must follow setContentView, because the view was inflated without a parent and only
        // gets layout params once it is attached.
        binding.root.layoutParams.width = DensityUtils.dpToPx(context, 266.67f)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.title.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null title hides the view instead of showing empty text; setSubtitle and setDescription
     * follow the same rule.
     */
    fun setTitle(content: String?) {
        if (content != null) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = content
        } else {
            binding.title.visibility = View.GONE
        }
    }

    fun setSubtitle(content: String?) {
        if (content != null) {
            binding.subtitle.text = content
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }
    }

    fun setDescription(content: String?) {
        if (content != null) {
            binding.description.text = content
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.GONE
        }
    }

    override fun show() {
        // Showing on a finishing or destroyed activity raises BadTokenException. That case is
        // skipped up front, and any token error that still occurs is ignored, leaving the dialog
        // unshown.
        when (val ctx = context) {
            is Activity    -> {
                if (!ctx.isFinishing && !ctx.isDestroyed) {
                    try {
                        super.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // ignore
                    }
                }
            }
            else           -> {
                try {
                    super.show()
                } catch (e: WindowManager.BadTokenException) {
                    // ignore
                }
            }
        }
    }
}
