/*
 * onConfirm stays null until set, so before then a subclass's accept has nothing to run.
 */
package com.base.subscribe.base

import androidx.fragment.app.DialogFragment

/** The dialog that shows a paywall's renewal terms; [onConfirm] runs when the user accepts them. */
abstract class SubBaseProtocolDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null
}
