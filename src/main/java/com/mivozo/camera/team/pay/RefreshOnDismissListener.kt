package com.mivozo.camera.team.pay

import android.app.Dialog

class RefreshOnDismissListener(
    private val activity: TeamPayActivity
) : Function1<Dialog, Boolean> {
    /**
     * Logs out when the dialog closes. Returning false is the value this Function1 hands back.
     */
    override fun invoke(dialog: Dialog): Boolean {
        activity.viewModel.logout()
        return false
    }
}
