/*
 * Adapts the exit-retention dialog's callbacks to the product fragment: close finishes the
 * dialog's host activity, while pay, login and failure events go to the fragment's subCallback,
 * tagged with the fragment's source where the call takes one.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class SubDialogCallbackImpl(val fragment: ProductListFragment, val dialog: VipExitDetainmentDialog) :
    BaseSubDialog.SubDialogCallback {

    override fun clickClose() {
        dialog.activity?.finish()
    }

    override fun clickPay(entity: ProductEntity?) {
        fragment.subCallback?.clickPay(fragment.source, entity)
    }

    override fun loginSuccess(info: UserInfo?) {
        fragment.subCallback?.loginSuccess(info)
    }

    override fun onDismiss() {}

    /**
     * With no subCallback, the login request reports false.
     */
    override fun onLogin(): Boolean =
        fragment.subCallback?.onLogin(true) ?: false


    override fun payFailed(entity: ProductEntity?, code: Int, msg: String) {
        fragment.subCallback?.payFailed(fragment.source, entity, code, msg)
    }

    override fun paySuccess(entity: ProductEntity?) {
        fragment.subCallback?.paySuccess(fragment.source, entity)
        // The callback is told of success even for a null entity, but only a non-null one reaches
        // handlePaySuccess.
        entity?.let { ProductListFragment.handlePaySuccess(fragment, it) }
    }
}
