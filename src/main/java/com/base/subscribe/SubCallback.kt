/*
 * Every call carries the page's source string. Product events also pass the card's position and
 * view holder, and payFailed adds a pay type code and a message.
 */
package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

/** What the multi-product page tells its host: the page shown, the products picked, the purchase and the login. */
interface SubCallback {
    fun onPageShow(source: String)
    fun clickProductItem(source: String, productInfo: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun onSelectedProductItem(source: String, productInfo: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun clickPay(source: String, productInfo: ProductEntity?)
    fun paySuccess(source: String, productInfo: ProductEntity?)
    fun payFailed(source: String, productInfo: ProductEntity?, payType: Int, msg: String)

    /** Asked before a purchase; true when the host takes the user to its own login instead. */
    fun onLogin(scene: Boolean): Boolean
    fun loginSuccess(userInfo: UserInfo?)
}
