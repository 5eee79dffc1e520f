/*
 * A function object that, when handed the refreshed user info, first reports paySuccess with its
 * stored entity and then closes the dialog through safeDismiss, which leaves a dialog no longer
 * added alone.
 */
package com.base.subscribe.dialog

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

/**
 * After a dialog's purchase, once the user's info is fresh (their VIP now counted): the host hears of the paid
 * [entity], the dialog's product at [position], and the dialog closes.
 */
class UserInfoFetchCallback(
    private val position: Int,
    private val entity: ProductEntity,
    private val dialog: BaseSubDialog
) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        dialog.subDialogCallback?.paySuccess(entity)
        BaseSubDialog.safeDismiss(dialog)
    }
}
