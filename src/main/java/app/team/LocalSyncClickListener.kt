/*
 * Flips the local-sync flag in the shared BooleanRef, mirrors it on the second radio, and saves it
 * under the local-sync key if the store is available.
 */
package app.team

import android.view.View
import app.prefs2.PrefsStore
import com.mivozo.camera.team.TeamSetting
import kotlin.jvm.internal.Ref

class LocalSyncClickListener(private val localSynRef: Ref.BooleanRef, private val teamSetting: TeamSetting) : View.OnClickListener {

    override fun onClick(view: View) {
        teamSetting.apply {
            localSynRef.element = !localSynRef.element
            binding.secondRadio.isChecked = localSynRef.element
            PrefsStore.factory.getInstance(this)?.let { it.putBoolean(it.keyLocalSync, localSynRef.element) }
        }
    }
}
