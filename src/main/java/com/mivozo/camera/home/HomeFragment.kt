/*
 * Builds the home screen once in initView: a crown icon, an image banner with an indicator, four
 * text shortcuts and a two-column watermark grid. The banner driver is tied to the fragment
 * lifecycle. onResume re-reads VIP status, so the crown shows only to non-VIP users each time the
 * screen returns to the front.
 */
package com.mivozo.camera.home

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import app.clicks.DialogClickListener
import app.clicks.DispatchClickListener
import app.clicks.TaggedClickListener
import app.clicks.ActionClickListener
import com.lib.banner.BannerDriver
import app.ui.binding.FragmentHomeBinding
import divider.DividerFactory
import pay.PayHelper
import home.ImageBannerAdapter
import home.WatermarkDefaults
import home.WatermarkModelAdapter
import home.WatermarkSelectHandler
import pay.isVip

class HomeFragment : BaseFragment() {

    /**
     * Inflated on first access, so getRootView and initView share one binding instance.
     */
    private val binding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {

        binding.ivCrown.setOnClickListener(DialogClickListener(this, 1))

        binding.bannerView.adapter = ImageBannerAdapter(WatermarkDefaults.iconResIds)
        BannerDriver(binding.bannerView).run {
            attachIndicator(binding.indicator)
            attachLifecycle(this@HomeFragment)
            attach()
        }

        binding.tvTeam.setOnClickListener(DialogClickListener(this, 2))

        binding.tvAlbum.setOnClickListener(TaggedClickListener(2, this))

        binding.tvFilter.setOnClickListener(DispatchClickListener(3, this))

        binding.tvTool.setOnClickListener(ActionClickListener(this, 2))


        // context is null while the fragment is detached; then the grid gets no layout manager,
        // adapter or divider.
        context?.let {
            binding.rvWatermark.layoutManager = GridLayoutManager(it, 2)
            WatermarkModelAdapter(WatermarkDefaults.watermarkItems).apply {
                callback = WatermarkSelectHandler(it)
            }.also { model ->
                binding.rvWatermark.adapter = model
            }

            // The decoration is configured before build(), and the built result is then added to
            // the watermark grid.
            DividerFactory.create(it).run {
                overDraw = true
                setSize(16, 1)
                hasSideMargins = true
                drawLast = true
                build()
            }.also { itemDecoration ->
                itemDecoration.addTo(binding.rvWatermark)
            }
        }

    }

    /**
     * Runs on every resume, so a change in VIP status made elsewhere updates the crown when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        val vip = PayHelper.isVip()
        binding.ivCrown.isVisible = vip.not()
    }

}
