/*
 * Hosts SettingFragment on its own, in a fragment container built in code instead of inflated from
 * a layout file.
 */
package com.mivozo.camera.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import app.account.ui.SettingFragment

/** The settings page opened from the camera: the settings tab (SettingFragment) on its own. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction needs a container id, and a framework id gives it one without
        // an id resource of its own.
        val container = FragmentContainerView(this).apply { id = android.R.id.tabcontent }
        setContentView(container)
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, SettingFragment()).commit()
        }
    }
}
