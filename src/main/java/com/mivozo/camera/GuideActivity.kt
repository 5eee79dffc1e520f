/*
 * Shows the guide screen. inflateLayout requires four text views but keeps only the title in
 * `binding`. initView sets a click listener on that title, and every resume logs a page-show
 * event.
 */
package com.mivozo.camera

import analytics.Analytics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.product.base.ui.FontTextView
import app.pay.ui2.ItemClickListener
import app.ui.binding.TitleBinding

class GuideActivity : BaseActivity() {

    companion object {
        const val ZERO: Int = 0
    }

    lateinit var binding: TitleBinding

    override fun inflateLayout(): View {
        val rootView = layoutInflater.inflate(R.layout.item_guide, null, false)
        // `i` tracks the ID being looked up, so a missing view is named in the exception below.
        var i = R.id.title_text
        val titleText = ViewBindings.findChildViewById<FontTextView>(rootView, i)
        if (titleText != null) {
            i = R.id.txt_content
            val txtContent = ViewBindings.findChildViewById<FontTextView>(rootView, i)
            if (txtContent != null) {
                i = R.id.txt_supplement
                val txtSupplement = ViewBindings.findChildViewById<FontTextView>(rootView, i)
                if (txtSupplement != null) {
                    i = R.id.txt_title_content
                    val txtTitleContent = ViewBindings.findChildViewById<FontTextView>(rootView, i)
                    if (txtTitleContent != null) {
                        // The cast requires a ConstraintLayout root; any other root throws
                        // ClassCastException.
                        val rootView = rootView as ConstraintLayout
                        binding = TitleBinding(rootView, titleText)
                        return rootView
                    }
                }
            }
        }
        val resName = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun initView() {
        binding.titleText.setOnClickListener(ItemClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity returns to the foreground, so the event is logged
        // once per resume, not once per launch.
        Analytics.onEvent("show", "page", "guide_page")
    }

}
