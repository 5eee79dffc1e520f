/*
 * Shows the subscription-renewal screen: a header with the signed-in user's name, avatar and VIP
 * state, above a two-page pager that the user can't swipe, so page changes come only from the
 * radio group's listener. onCreate inflates the binding before setContentView, then fills the
 * header from the shared holder's user info and the stored VIP end time. Callers open the screen
 * through launch, which stores the cancel-renewal dialog theme in a static field before the
 * activity starts.
 */
package com.base.subscribe.module.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import app.clicks.ActivityClickListener
import app.renewal.AutoRenewalFragment
import app.renewal.RecordViewModel
import tabs.RenewalCheckedChangeListener
import subscribe.ui.ActivityRenewalManagerBinding
import subscribe.ui.AppUtils
import subscribe.ui.DateFormatUtils
import subscribe.ui.ProductPagerAdapter

class RenewalManagerActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityRenewalManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRenewalManagerBinding.inflate(layoutInflater)
        AppUtils.setTransparentStatusBar(window, false)
        setContentView(mBinding.root)
        //禁用VierPager2页面手势滑动
        mBinding.viewPager.isUserInputEnabled=false

        mBinding.back.setOnClickListener(ActivityClickListener(1, this))
        mBinding.rgRenewalPage.setOnCheckedChangeListener(RenewalCheckedChangeListener(this))

        // The order of this list fixes each fragment's pager index: AutoRenewalFragment is page 0
        // and RecordViewModel is page 1.
        val fragmentList = arrayListOf<Fragment>().apply {
            add(AutoRenewalFragment())
            add(RecordViewModel())
        }
        mBinding.viewPager.adapter = ProductPagerAdapter(this, fragmentList)

        // When there is no user info, the name and avatar views keep whatever the layout gives
        // them.
        val userInfo = AppUtils.getSharedHolder().getUserInfo()
        userInfo?.let {
            // A null, empty or whitespace-only nickname, such as "  ", shows the visitor string
            // instead.
            mBinding.tvPersonName.text = if (it.nickName.isNullOrBlank())
                getString(R.string.string_visitor) else userInfo.nickName
            // The default user icon shows while the avatar loads and again if loading fails.
            Glide.with(this).load(it.avatar).placeholder(R.drawable.icon_default_user)
                .error(R.drawable.icon_default_user).into(mBinding.ivPersonImg)
        }

        if (UserManager.isVip()) {
            mBinding.ivSubVipTag.visibility = View.VISIBLE
            // The value is 0 when the key was never stored.
            val finishTime =
                AppUtils.getSharedHolder().prefs.getLong("key_vip_finish_at", 0L)
            // -1 marks a membership that never expires
            if (finishTime == -1L) {
                mBinding.tvVipState.text = getString(R.string.str_vip_forever)
            } else if (finishTime > 0L) {
                mBinding.tvVipState.text =
                    getString(R.string.str_vip_finish_time_info,
                        DateFormatUtils.formatDate("yyyy-MM-dd", finishTime))
            }
        } else {
            mBinding.ivSubVipTag.visibility = View.GONE
            mBinding.tvVipState.text = getString(R.string.str_no_vip)
        }
    }

    @Keep
    companion object {
        // Theme for the cancel-renewal dialog, set by each launch
        var cancelRenewalDialogTheme = R.style.CancelRenewalDialog

        @JvmStatic
        fun launch(
            context: Context,
            theme: Int = R.style.CancelRenewalDialog
        ) {
            // This is a single static value, so each later launch overwrites the theme for every
            // screen that reads it.
            cancelRenewalDialogTheme = theme
            // No options bundle is passed and no new-task flag is added, so the context must be
            // able to start an activity in its current task.
            ContextCompat.startActivity(
                context,
                Intent(context, RenewalManagerActivity::class.java),
                null
            )
        }
    }
}
