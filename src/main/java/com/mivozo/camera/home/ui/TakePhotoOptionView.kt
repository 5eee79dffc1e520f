package com.mivozo.camera.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import capture.CameraOptionListener
import com.google.android.material.search.i_2
import com.mivozo.camera.R
import app.ui.binding.PanelBinding2
import subscribe.ui.AppUtils.setOnSafeClick as setOnTaggedClickListener
import ext.setOnViewClickListener
import app.subscribe.ui2.AlbumClickAction
import app.subscribe.ui2.MultiClickListener
import watermark.ActionClickListener

/**
 * Photo capture panel. Each click is passed to optionListener or to the tagged listener objects,
 * tagged by number.
 */
class TakePhotoOptionView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding = PanelBinding2.bind(inflate(context, R.layout.binding_panel_2, this))

    var optionListener: CameraOptionListener? = null

    val ivShutter: View
        get() = binding.ivShutter

    init {
        binding.groupWatermark.setOnTaggedClickListener(i_2(1, this))

        // The 2000 ms interval stops repeated captures while one photo is still being taken.
        binding.ivShutter.setOnViewClickListener(2000) {
            optionListener?.onShutterClick()
        }

        binding.groupFilter.setOnTaggedClickListener(MultiClickListener(4, this))

        binding.groupTeam.setOnTaggedClickListener(ActionClickListener(this, 1))

        binding.groupPhotoAlbum.setOnTaggedClickListener(AlbumClickAction(3, this))

    }

}
