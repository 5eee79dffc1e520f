/*
 * Presents watermark templates in a two-column grid and lets the user pick one, returning the
 * chosen type to the calling screen. Each template pairs an icon, a title and an integer type.
 * Tapping one logs an analytics click named after that type, places the type in a result Intent
 * under "watermark_type" with RESULT_OK, and closes the screen. A page-view event is logged every
 * time the screen resumes.
 */
package com.mivozo.camera.watermark

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import com.mivozo.camera.R
import app.ui.binding.ListToolbarBinding as ActivityWatermarkListBinding
import divider.DividerFactory
import app.watermark.ui.Watermark as WatermarkItem
import app.watermark.ui.WatermarkListAdapter

class MarkListActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated once on first access, and inflateLayout and initView work on
     * the same view tree.
     */
    val binding by lazy {
        ActivityWatermarkListBinding.inflate(layoutInflater)
    }

    override fun inflateLayout(): View = binding.root

    override fun initView() {
        binding.toolbar.apply {
            adjustStatusBarHeight()
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            setTitle(R.string.watermark)
        }
        binding.recyclerView.apply {
            // With two columns the eleven templates fill six rows, the last row holding one item.
            layoutManager =
                GridLayoutManager(
                    this@MarkListActivity,
                    2
                )
        }
        DividerFactory.create(this@MarkListActivity).apply {
            vertical = true
            setSize(16, 1)
        }.build().addTo(binding.recyclerView)
        // Icon, title and type of each watermark template
        val list = listOf(
            WatermarkItem(2131231036, 2131951730, 0),
            WatermarkItem(2131231051, 2131951787, 1),
            WatermarkItem(2131231046, 2131951774, 2),
            WatermarkItem(2131231067, 2131951848, 3),
            WatermarkItem(2131231068, 2131951781, 4),
            WatermarkItem(2131231035, 2131951745, 5),
            WatermarkItem(2131231063, 2131951826, 6),
            WatermarkItem(2131231047, 2131951776, 7),
            WatermarkItem(2131231065, 2131951897, 8),
            WatermarkItem(2131231039, 2131951749, 9),
            WatermarkItem(2131231094, 2131951903, 10)
        )

        val adapter = WatermarkListAdapter(list).apply {
            // Types 0 to 10 map to their own analytics label; any other type is logged as
            // "unknown" but is still returned to the caller.
            onItemClick = { watermark ->
                val type = watermark.type
                val typeStr = when (type) {
                    0 -> "click_model_attendance"
                    1 -> "click_model_engineering"
                    2 -> "click_model_custom"
                    3 -> "click_model_property"
                    4 -> "click_model_patrol"
                    5 -> "click_model_altitude"
                    6 -> "click_model_meeting"
                    7 -> "click_model_coordinate"
                    8 -> "click_model_scene"
                    9 -> "click_model_brand"
                    10 -> "click_model_test"
                    else -> "unknown"
                }
                Analytics.track("click", "btn", typeStr)
                // The chosen type goes back to the caller
                Intent().run {
                    putExtra("watermark_type", type)
                    // The result must be set before finish() is called, or the caller does not
                    // receive it.
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or from the background logs
        // another page view.
        Analytics.track("show", "page", "watermark_page")
    }
}
