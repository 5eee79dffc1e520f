/*
 * onCreate makes the status bar transparent, sets and binds the subclass's layout, sets up a
 * two-page pager of AutoRenewalFragment and RecordViewModel, then fills the header; setUserInfo is
 * open and reads the stored user and UserManager anew on every call.
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.renewal.AutoRenewalFragment
import app.renewal.RecordViewModel
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import subscribe.ui.ActivityRenewalManagerBinding
import subscribe.ui.AppUtils
import subscribe.ui.DateFormatUtils
import subscribe.ui.ProductPagerAdapter

/**
 * The pay module's renewal manager page: the subclass gives a layout holding the renewal manager's views; the page
 * shows the user and the auto-renewal and records tabs.
 */
abstract class SubDefaultRenewalManagerActivity : AppCompatActivity() {
    lateinit var binding: ActivityRenewalManagerBinding

    abstract fun onBindingLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(window, false)
        setContentView(onBindingLayout())
        // The view set by setContentView is the first child of the content frame, so the binding
        // wraps the subclass's whole layout.
        binding = ActivityRenewalManagerBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.back.setOnClickListener { finish() }
        // Swiping is off, so only the radio group changes the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = ProductPagerAdapter(this, listOf(AutoRenewalFragment(), RecordViewModel()))
        // The page index is the checked button's position among the group's children, so the
        // buttons must sit in page order with no other child before them.
        binding.rgRenewalPage.setOnCheckedChangeListener { group, checkedId ->
            binding.viewPager.currentItem = group.indexOfChild(group.findViewById(checkedId))
        }
        setUserInfo()
    }

    /** The user's name, avatar and membership state. */
    open fun setUserInfo() {
        AppUtils.getSharedHolder().getUserInfo()?.let {
            // A null or blank nickname shows the visitor text.
            binding.tvPersonName.text = if (it.nickName.isNullOrBlank()) getString(R.string.string_visitor) else it.nickName
            Glide.with(this).load(it.avatar).placeholder(R.drawable.icon_default_user).error(R.drawable.icon_default_user)
                .into(binding.ivPersonImg)
        }
        if (UserManager.isVip()) {
            binding.ivSubVipTag.visibility = View.VISIBLE
            val finishTime = AppUtils.getSharedHolder().prefs.getLong("key_vip_finish_at", 0L)
            // A finish time of -1 reads as lifetime; 0, the default when unset, or any other
            // non-positive value leaves the state text unchanged.
            if (finishTime == -1L) {
                binding.tvVipState.text = getString(R.string.str_vip_forever)
            } else if (finishTime > 0L) {
                binding.tvVipState.text =
                    getString(R.string.str_vip_finish_time_info, DateFormatUtils.formatDate("yyyy-MM-dd", finishTime))
            }
        } else {
            binding.ivSubVipTag.visibility = View.GONE
            binding.tvVipState.text = getString(R.string.str_no_vip)
        }
    }
}
