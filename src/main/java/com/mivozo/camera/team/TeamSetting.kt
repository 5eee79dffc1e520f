/*
 * Shows two radio settings for photo sync and local sync, each read from stored preferences.
 * initView styles the toolbar, sets each radio from its flag, and gives each radio's click
 * listener the same mutable holder.
 */
package com.mivozo.camera.team

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import base.BaseActivity
import app.ui.binding.ToolbarRadioBinding
import kotlin.jvm.internal.Ref
import app.team.LocalSyncClickListener
import app.team.PhotoSyncClickListener
import app.prefs2.PrefsStore

class TeamSetting : BaseActivity() {

    /**
     * Assigned in inflateLayout; reading it in initView before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarRadioBinding

    override fun inflateLayout(): View {
        binding = ToolbarRadioBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.also {
            it.setTitleColor(Color.BLACK)
            it.setTitleTypeFace(Typeface.DEFAULT_BOLD)
            it.setTitle(getString(2131951860))
            it.adjustStatusBarHeight()
        }
        // If getInstance returns null the holder keeps false, so photo sync shows unchecked
        // despite its preference default of true.
        val f1 = Ref.BooleanRef()
        PrefsStore.factory.getInstance(this)?.let {
            f1.element = it.prefs().getBoolean(it.keyPhotoSync, true)
        }
        val f2 = Ref.BooleanRef()
        PrefsStore.factory.getInstance(this)?.let {
            f2.element = it.prefs().getBoolean(it.keyLocalSync, false)
        }
        binding.firstRadio.isChecked = f1.element
        binding.secondRadio.isChecked = f2.element
        binding.firstRadio.setOnClickListener(PhotoSyncClickListener(f1, this))
        binding.secondRadio.setOnClickListener(LocalSyncClickListener(f2, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
