/*
 * The setter is private, so the action can only be set through setOnClickCancelRenewal. Until that
 * happens it is null, and a subclass's confirm has nothing to run.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.Context

/** The template's cancel-renewal confirmation: its confirm runs what [setOnClickCancelRenewal] hands it. */
abstract class SubBaseCancelRenewalDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /** What the dialog's confirm runs. */
    var onClickCancelRenewal: (() -> Unit)? = null
        private set

    fun setOnClickCancelRenewal(listener: () -> Unit) {
        onClickCancelRenewal = listener
    }
}
