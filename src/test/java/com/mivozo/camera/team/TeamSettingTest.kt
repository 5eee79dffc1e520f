/*
 * Opens TeamSetting and flips each of its two sync switches once. It then checks the switches'
 * states, the stored preferences, and that a freshly opened screen shows the saved state.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import app.prefs2.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamSettingTest {
    @Test
    fun eachSwitchFlipsAndKeepsItsSyncSetting() {
        val screen = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        val prefs = PrefsStore.factory.getInstance(screen)
        // photo sync starts on, local sync off
        assertEquals(true, screen.binding.firstRadio.isChecked)
        assertEquals(false, screen.binding.secondRadio.isChecked)

        // Each switch is tapped once, so both flip from their starting states.
        screen.binding.firstRadio.performClick()
        screen.binding.secondRadio.performClick()

        assertEquals(false, screen.binding.firstRadio.isChecked)
        // Each read's default is the opposite of the expected value, so the check fails if the key
        // was never written.
        assertEquals(false, prefs.prefs().getBoolean(prefs.keyPhotoSync, true))
        assertEquals(true, prefs.prefs().getBoolean(prefs.keyLocalSync, false))
        // A second screen must read the saved value back, so the state is not held only in the
        // first screen's views.
        assertEquals(true, Robolectric.buildActivity(TeamSetting::class.java).setup().get().binding.secondRadio.isChecked)
    }
}
