/*
 * Hosts one of two fragments depending on VIP status. VIP users get SubFeatureFragment. Other
 * users get ProductListFragment, which is given a pay channel config, an empty banner list and a
 * ProductCallback. Both fragments get the "source" launch extra, which is empty when missing, and
 * the fragment is added only on first creation.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.subscribe.ui2.ProductListFragment
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils
import subscribe.ui.ProgressRootBinding

class MultProductActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullScreenStatusBar(window)
        val viewBinding = ProgressRootBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        var fragment: Fragment? = null
        // The fragment is chosen once in onCreate from UserManager.isVip(). A status change while
        // the page is open does not swap the fragment.
        if (UserManager.isVip()) {
            val source = intent.extras?.getString("source") ?: ""
            val bundle = SubFeatureFragment.newInstance(source)
            fragment = bundle
        }else {
            val source = intent.extras?.getString("source") ?: ""
            // An empty, mutable list is passed as bannerInfo.
            val bannerInfo: MutableList<String> = ArrayList()
            // Channels 0 and 1 are passed as the pay channel list.
            val chanelConfig = PayChanelConfig(listOf<Int>(0, 1))
            val callback: SubCallback = ProductCallback()
            val productListFragment = ProductListFragment.newInstanceBanner(payChanelConfig = chanelConfig, bannerInfo = bannerInfo, callback = callback, source = source)
            fragment = productListFragment
        }
        if (savedInstanceState == null) fragment?.let {
            // The fragment is added only on first creation; after recreation the fragment manager
            // restores the existing one.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
        }
    }

    /**
     * Product-list events arrive here. Only paySuccess does anything, by logging the purchase.
     * onLogin returns false, and the other events are ignored.
     */
    class ProductCallback : SubCallback {
        override fun onPageShow(source: String) {

        }

        override fun clickProductItem(
            source: String,
            productInfo: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder
        ) {

        }

        override fun onSelectedProductItem(
            source: String,
            productInfo: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder,
        ) {

        }

        override fun clickPay(source: String, productInfo: ProductEntity?) {
        }

        override fun paySuccess(source: String, productInfo: ProductEntity?) {
            AppLog2.log("MultProductActivity", "支付购买成功")
        }

        override fun payFailed(
            source: String,
            productInfo: ProductEntity?,
            payType: Int,
            msg: String,
        ) {

        }

        /**
         * Returns false for every scene value.
         */
        override fun onLogin(scene: Boolean): Boolean {
            return false
        }

        override fun loginSuccess(userInfo: UserInfo?) {
        }
    }
}
