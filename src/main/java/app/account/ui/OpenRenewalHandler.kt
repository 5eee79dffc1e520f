/*
 * On a text item click, opens SubRenewalManagerActivity when the fragment's vipPending flag is
 * set, and otherwise shows an unsubscribed toast.
 */
package app.account.ui

import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.settings.TextItem
import com.common.pay.sub.SubRenewalManagerActivity
import com.mivozo.camera.R

internal class OpenRenewalHandler(
    private val fragment: SettingFragment,
) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        // vipPending is written by SwitchStateHandler, so this branch follows the last switch
        // state.
        if (fragment.vipPending) {
            val activity = fragment.requireActivity()
            ContextCompat.startActivity(activity, Intent(activity, SubRenewalManagerActivity::class.java), null)
        } else {
            Toast.makeText(fragment.requireContext(), R.string.unsubscribed, Toast.LENGTH_SHORT).show()
        }
    }
}
