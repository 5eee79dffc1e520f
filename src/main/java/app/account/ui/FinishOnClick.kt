/*
 * Click callback that finishes the host activity, if one is attached.
 */
package app.account.ui

import android.view.View

class FinishOnClick(private val fragment: SettingFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.getActivity()?.finish()
    }
}
