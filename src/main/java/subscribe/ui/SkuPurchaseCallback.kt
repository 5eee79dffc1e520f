/*
 * After a SKU purchase, refreshes the user's info through UserManager. It hands the position,
 * product and dialog to UserInfoFetchCallback to handle the result; the Sku argument itself is not
 * used.
 */
package subscribe.ui

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.UserInfoFetchCallback
import com.tools.pay.entity.Sku

class SkuPurchaseCallback(private val position: Int,
                          private val entity: ProductEntity,
                          private val dialog: BaseSubDialog
    ) : (Sku) -> Unit {
    override fun invoke(p1: Sku) {
        UserManager.fetchUserInfo(UserInfoFetchCallback(position,entity, dialog))
    }

}
