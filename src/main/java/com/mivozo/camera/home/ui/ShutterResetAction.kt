package com.mivozo.camera.home.ui

import androidx.core.view.isVisible
import com.mivozo.camera.R

/**
 * Run once recording has started: shows the record-video icon and hides the watermark entry.
 */
class ShutterResetAction(view: RecordOptionView) : () -> Unit {

    private val view = view

    override fun invoke() {

        view.binding.ivShutter.setImageResource(R.drawable.btn_record_video)
        view.binding.groupWatermark.isVisible = false

        // Flipped, not set to true, so it relies on being called only when recording was false.
        view.recording = !view.recording

    }
}
