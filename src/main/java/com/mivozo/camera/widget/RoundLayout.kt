/*
 * Clips the frame and all its children to a rounded rectangle through the view outline. The 12dp
 * radius is converted to pixels once, at construction.
 */
package com.mivozo.camera.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame whose content is clipped to rounded corners (12dp). */
class RoundLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        val radius = 12 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            // Reads the width and height at each outline query, so the rounding follows resizes.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }
}
