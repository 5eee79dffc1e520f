package com.mivozo.camera.home.ui

import androidx.core.view.isVisible
import com.mivozo.camera.R

/**
 * Run once recording has started: shows the record-video icon, pause and lens switch, and hides the watermark entry.
 */
class ShutterResetAction(view: RecordOptionView) : () -> Unit {

    private val view = view

    override fun invoke() {

        view.binding.ivShutter.setImageResource(R.drawable.btn_record_video)
        view.binding.groupWatermark.isVisible = false
        // pause/resume and the lens switch stay at hand while recording (the stop hides them again)
        view.binding.groupPause.isVisible = true
        view.binding.groupSwitch.isVisible = true

        // Flipped, not set to true, so it relies on being called only when recording was false.
        view.recording = !view.recording

    }
}
