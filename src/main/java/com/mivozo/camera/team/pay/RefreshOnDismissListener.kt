package com.mivozo.camera.team.pay

import android.app.Dialog

class RefreshOnDismissListener(
    private val activity: TeamPayActivity
) : Function1<Dialog, Boolean> {
    /**
     * Loads the team state again when the dialog's OK is tapped. Returning false lets the dialog close.
     */
    override fun invoke(dialog: Dialog): Boolean {
        activity.viewModel.refreshTeam()
        return false
    }
}
