/*
 * Shows the signed-in user's membership page: a header image, avatar, name, VIP badge and expiry
 * text, a grid of VIP features and an auto-scrolling pager of goods. Everything after the back
 * button is built only when the user repository returns a user. A coroutine tied to the activity
 * lifecycle keeps a shared boolean updated from the subscription stream. The renewal button reads
 * that boolean at click time to decide whether to open the renewal manager.
 */
package com.common.pay.ui

import app.pay.ui.GoodsAdapter
import app.pay.ui.VipFeatureAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.lib.banner.BannerDriver
import databinding.ActivityPayVipUserInfoBinding
import kotlinx.coroutines.launch
import pay.PayHelper
import app.pay.preset.PayPresets
import base.BaseActivity
import app.util.DateFormats
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

class PayVipUserInfoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set once in onCreate; it is nullable, so every access below goes through safe calls.
     */
    private var binding: ActivityPayVipUserInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayVipUserInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        binding?.vipInfoIvTopBg?.let {
            Glide.with(it.context).load(R.drawable.ic_pay_img_top_bg).into(it)
        }

        binding?.vipInfoIvBack?.setOnClickListener {
            finish()
        }

        // If loadUser yields null, none of the user views, the subscription watcher or the two
        // lists are set up.
        PayHelper.userRepo.loadUser()?.let { user ->
            binding?.vipInfoIvHeader?.let {
                Glide.with(it.context).load(user.avatar)
                    .error(R.drawable.ic_pay_user_head_img)
                    .placeholder(R.drawable.ic_pay_user_head_img)
                    .into(it)
            }
            binding?.vipInfoName?.text = user.nickName
            binding?.vipInfoIvLogo?.visibility = if (user.isVip) View.VISIBLE else View.GONE
            binding?.vipInfoExpireDate?.let {
                // Three cases: a non-VIP sees the not-VIP text, a lifetime VIP a fixed string, and
                // any other VIP the expiry timestamp formatted as yyyy-MM-dd inside the v_f_t
                // string.
                it.text = if (user.isVip) {
                    if (user.isForeverVip) {
                        getString(R.string.v_s_u_f)
                    } else {
                        // formatters are cached per thread and pattern
                        val formats = DateFormats.formatCache.get()
                        // getOrPut builds the formatter only the first time this pattern is
                        // missing from the cached map.
                        val format = formats.getOrPut("yyyy-MM-dd") { SimpleDateFormat("yyyy-MM-dd") }
                        getString(
                            R.string.v_f_t,
                            format.format(Date(user.vipExpireTimeTimestamp))
                        )
                    }
                } else {
                    getString(R.string.pay_str_not_vip)
                }
            }
            // A mutable holder lets the collecting coroutine and the click listener share one
            // value; it starts false, so a click before the first emission does nothing for a
            // non-lifetime VIP.
            val isSubscribed = Ref.BooleanRef()
            lifecycleScope.launch {
                SubsManager.checkSubListener()
                // collect suspends for as long as the stream emits and is cancelled together with
                // the activity's lifecycle scope.
                SubsManager.checkSubscriptions.collect {
                    isSubscribed.element = it
                }
            }
            // Lifetime VIPs get a toast; others open the renewal manager only if the latest
            // emission was true, and otherwise the click is ignored.
            binding?.vipInfoTvRenewalManager?.setOnClickListener {
                if (user.isForeverVip) {
                    Toast.makeText(this, R.string.tips_forever_vip, Toast.LENGTH_SHORT).show()
                } else {
                    if (isSubscribed.element) {
                        startActivity(Intent(this, SubRenewalManagerActivity::class.java))
                    }
                }
            }
            binding?.vipInfoRvVipFeature?.apply {
                // Four columns, scrolling vertically.
                layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                adapter = VipFeatureAdapter(PayPresets.vipFeatures)
            }
            binding?.vipInfoVp2Good?.let {
                it.adapter = GoodsAdapter(PayPresets.userGoods)
                // The driver is given the indicator and this activity's lifecycle before attach()
                // is called on it.
                BannerDriver(it).apply {
                    attachIndicator(binding?.vipInfoGoodIndicator)
                    attachLifecycle(this@PayVipUserInfoActivity)
                }.attach()
            }
        }

    }


}
