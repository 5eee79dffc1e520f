/*
 * A stateless callback that builds a new CallDialog on the given activity and shows it each time
 * it is invoked.
 */
package app.pay.ui2

import android.app.Activity
import app.dialog.CallDialog

/** 在给定 Activity 上显示 CallDialog。 */
internal object ShowDialogAction : (Activity) -> Unit {
    override fun invoke(act: Activity) {
        CallDialog(act).show()
    }
}
