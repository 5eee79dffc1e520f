/*
 * Recording control panel that turns taps on its watermark, lens-switch, shutter and pause
 * controls into calls on an optional RecordOptionListener. On a shutter tap it hands the listener
 * a ShutterResetAction or a PauseToggleAction to run. Those actions flip recording and swap which
 * control groups are visible. The paused and recording flags are shared with those actions and
 * decide which branch the next tap takes.
 */
package com.mivozo.camera.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import capture.RecordOptionListener
import com.mivozo.camera.R
import app.ui.binding.RecordOptionBinding
import subscribe.ui.AppUtils.setOnSafeClick as setOnTaggedClickListener
import ext.setOnViewClickListener

/**
 * 录像相关点击事件放在View中，通过listener来传递方法
 */
class RecordOptionView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    val binding = RecordOptionBinding.bind(inflate(context, R.layout.layout_record_option, this))

    var paused = false
    var recording: Boolean = false

    var onRecordOptionListener: RecordOptionListener? = null

    init {

        binding.groupWatermark.setOnTaggedClickListener {
            onRecordOptionListener?.onWatermarkClick()
        }

        binding.groupSwitch.setOnTaggedClickListener {
            onRecordOptionListener?.onSwitchCameraClick()
        }

        // recording is not changed here; it flips only when the passed action is invoked, so if
        // the listener never runs it, the next tap takes the same branch again.
        binding.ivShutter.setOnViewClickListener(1000) {
            if (!recording) {
                //开始录像
                onRecordOptionListener?.onStartRecord(ShutterResetAction(this@RecordOptionView))
            } else {
                //停止录像
                onRecordOptionListener?.onStopRecord(PauseToggleAction(this@RecordOptionView, context))
            }
        }

        // A constraint Group is not one clickable view, so each view it references gets the same
        // pause/resume handler.
        binding.groupPause.referencedIds.forEach { id ->
            binding.groupPause.rootView.findViewById<View>(id).setOnViewClickListener(300) {
                if (!paused) {
                    onRecordOptionListener?.onPauseRecord()
                    binding.ivPause.setImageResource(R.drawable.btn_start)
                    binding.tvPause.text = context.getString(R.string.record_resume)
                } else {
                    onRecordOptionListener?.onResumeRecord()
                    binding.ivPause.setImageResource(R.drawable.ic_start_video)
                    binding.tvPause.text = context.getString(R.string.record_pause)
                }
                // Flips even when no listener is set; PauseToggleAction later forces it back to
                // false when recording stops.
                paused = !paused
            }
        }

    }

}
