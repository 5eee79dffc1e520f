/*
 * Bottom sheet for a team payment screen: the layout is inflated at construction, screenshots are
 * blocked unless the app config allows them, and the continue button dismisses the sheet and then
 * runs the given callback through ActionClickListener type 0.
 */
package app.pay.dialog

import android.view.WindowManager
import app.pay.databinding.PriceDialogBinding
import app.team.pay.PayRefreshAction
import com.common.pay.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivozo.camera.team.pay.TeamPayActivity
import app.pay.dialog2.DialogCancelListener
import app.config.AppConfig

class SubRenewalDialog(context: TeamPayActivity, goOnCallback: PayRefreshAction) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    val binding = PriceDialogBinding.inflate(layoutInflater, null, false)

    init {
        // The flag is set in init, before any show, so it covers the window from its first
        // display.
        if (!AppConfig.allowScreenshots) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(DialogCancelListener(1, this))
        val clickListener = ActionClickListener(0, this, goOnCallback)
        binding.btnGoOn.setOnClickListener(clickListener)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
