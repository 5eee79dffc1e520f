/*
 * Photo capture panel that inflates its layout into itself. Taps on the watermark group and the
 * shutter go to an optional CameraOptionListener. Taps on the filter, team and album groups go to
 * listener objects built with this view and a number.
 */
package com.mivozo.camera.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import capture.CameraOptionListener
import com.mivozo.camera.R
import app.ui.binding.PanelBinding2
import subscribe.ui.AppUtils.setOnSafeClick as setOnTaggedClickListener
import ext.setOnViewClickListener
import app.subscribe.ui2.AlbumClickAction
import app.subscribe.ui2.MultiClickListener
import home.ActionClickListener

class TakePhotoOptionView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding = PanelBinding2.bind(inflate(context, R.layout.layout_take_photo_option, this))

    var optionListener: CameraOptionListener? = null

    /**
     * Gives callers the shutter view without exposing the whole binding.
     */
    val ivShutter: View
        get() = binding.ivShutter

    init {
        binding.groupWatermark.setOnTaggedClickListener { optionListener?.onWatermarkClick() }

        binding.ivShutter.setOnViewClickListener(2000) {
            optionListener?.onShutterClick()
        }

        binding.groupFilter.setOnTaggedClickListener(MultiClickListener(4, this))

        binding.groupTeam.setOnTaggedClickListener(ActionClickListener(this, 1))

        binding.groupPhotoAlbum.setOnTaggedClickListener(AlbumClickAction(3, this))

    }

}
