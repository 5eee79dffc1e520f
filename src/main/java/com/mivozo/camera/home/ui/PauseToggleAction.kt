/*
 * Callback that returns a RecordOptionView to its idle state after recording stops. It resets the
 * pause controls, restores the stopped shutter icon, shows the watermark entry and hides the pause
 * and lens-switch groups.
 */
package com.mivozo.camera.home.ui

import android.content.Context
import androidx.core.view.isVisible
import com.mivozo.camera.R

class PauseToggleAction(view: RecordOptionView, context: Context) : () -> Unit {

    private val view = view
    private val context = context

    override fun invoke() {

        // Resets the pause controls and ends a pause, so the next recording starts unpaused.
        view.paused = false
        view.binding.ivPause.setImageResource(R.drawable.ic_start_video)

        view.binding.tvPause.text = context.getString(R.string.record_pause)

        view.binding.ivShutter.setImageResource(R.drawable.btn_shutter_stopped)
        view.binding.groupWatermark.isVisible = true
        view.binding.groupPause.isVisible = false
        view.binding.groupSwitch.isVisible = false

        // Toggles rather than sets, so it yields false only when run while recording is true.
        view.recording = !view.recording

    }
}
