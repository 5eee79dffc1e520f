/*
 * Shows SingleProductFragment, passing it the activity's launch extras unchanged. The back button
 * closes the page only after the fragment reports it has loaded.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import app.subscribe.ui2.SingleProductFragment
import subscribe.ui.AppUtils
import subscribe.ui.ItemRootBinding

class SingleProductActivity : AppCompatActivity() {

    /**
     * Assigned in every onCreate, so it refers to the fragment added in the current instance.
     */
    private lateinit var mFragment: SingleProductFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(window, true)

        val viewBinding = ItemRootBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        //Activity启动参数进行传递
        mFragment = SingleProductFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, mFragment).commit()

    }

    /**
     * super is never called, so the default back behavior is replaced. Back presses before
     * isLoaded is true are ignored. Once it is true, the fragment's host activity, which is this
     * one, is finished.
     */
    override fun onBackPressed() {
        // 仅在 fragment 加载完成后关闭页面
        val isLoaded = mFragment.isLoaded
        if (isLoaded) {
            mFragment.requireActivity().finish()
        }
    }

}
