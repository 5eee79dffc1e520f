/*
 * Photo/video mode switch that wraps a child RadioGroup with id camera_mode_scroller and reports
 * the chosen ShootMode to a single ModeSwitchListener. The group is looked up lazily and
 * registered in onLayout, which throws if the group is missing or is not a RadioGroup. A checked
 * change bolds the chosen tab and notifies the listener. setMode checks a button in code, and
 * setOnModeSwitchListener reports photo mode at once.
 */
package com.mivozo.camera.home.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.control.ShootMode
import com.mivozo.camera.R

class TabSwitchView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), RadioGroup.OnCheckedChangeListener {

    init {
        isFocusable = true
        isClickable = true
    }

    /**
     * Lazy, so the lookup waits until children exist; after the first access the same reference is
     * kept.
     */
    private val tabScrollerLazy by lazy {
        findViewById<RadioGroup>(R.id.camera_mode_scroller)
    }

    private val tabScrollerView: RadioGroup
        get() = tabScrollerLazy

    private var modeSwitchListener: ModeSwitchListener? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass and registers this view as the listener again each time; the
        // null and type checks fail fast on a layout without a suitable scroller.
        val scroller = findViewById<View>(R.id.camera_mode_scroller)
            ?: throw IllegalArgumentException("You must contains : R.id.camera_mode_scroller!")
        if (scroller is RadioGroup) {
            tabScrollerView.setOnCheckedChangeListener(this)
        } else {
            throw IllegalArgumentException("Must use RadioGroup!!")
        }
    }

    /**
     * After onLayout has registered the listener, check() also fires onCheckedChanged when the
     * checked button changes, so the listener can hear the same mode twice; modes other than photo
     * and video are ignored.
     */
    fun setMode(mode: ShootMode) {
        when (mode) {
            ShootMode.Mode_Photo -> {
                tabScrollerView.check(R.id.camera_mode_photo)
                modeSwitchListener?.onModeChanged(ShootMode.Mode_Photo)
            }
            ShootMode.Mode_Video -> {
                tabScrollerView.check(R.id.camera_mode_video)
                modeSwitchListener?.onModeChanged(ShootMode.Mode_Video)
            }
            else -> {}
        }
    }

    fun setOnModeSwitchListener(listener: ModeSwitchListener?) {
        this.modeSwitchListener = listener
        // Reports photo mode immediately, whatever tab is currently checked.
        listener?.onModeChanged(ShootMode.Mode_Photo)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        val photo = group?.findViewById<RadioButton>(R.id.camera_mode_photo)
        val video = group?.findViewById<RadioButton>(R.id.camera_mode_video)

        // Any other id, including -1 when the group is cleared, is treated as photo.
        if (checkedId == R.id.camera_mode_video) {
            photo?.setTypeface(null, Typeface.NORMAL)
            video?.setTypeface(null, Typeface.BOLD)
            modeSwitchListener?.onModeChanged(ShootMode.Mode_Video)
        } else {
            photo?.setTypeface(null, Typeface.BOLD)
            video?.setTypeface(null, Typeface.NORMAL)
            modeSwitchListener?.onModeChanged(ShootMode.Mode_Photo)
        }

    }

    interface ModeSwitchListener {
        fun onModeChanged(newMode: ShootMode?)
    }
}
