/*
 * Keeps the team user's info in the preferences store, along with an in-memory hasTeam flag and
 * EventBus subscribers that follow it. The clearing and saving paths post a StateHolder whose
 * state is true only when team info is present.
 */
package app.team

import com.mivozo.camera.App
import com.mivozo.camera.network.entity.TeamUserInfo
import app.prefs2.PrefsStore
import home.StateHolder
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

object TeamUtils {

    val hasTeam = AtomicBoolean(false)

    const val logTag = "TMM"

    fun currentTeamUser() = PrefsStore.factory.getInstance(App.application)?.teamUserInfo

    fun isOwner(): Boolean {
        val teamUserInfo = currentTeamUser()
        if (teamUserInfo?.teamInfo?.isOwner == 1) {
            return true
        }
        return false
    }

    fun isVipExpired(): Boolean {
        val userInfo = currentTeamUser()?.userInfo
        // The team VIP counts as expired only once its expiry is more than an hour (3600000 ms) in
        // the past, so an expiry thirty minutes ago still counts as valid.
        if (userInfo != null && userInfo.teamVipExpireTime < System.currentTimeMillis() - 3600000) {
            return true
        }
        return false
    }

    fun clearTeam() {
        PrefsStore.factory.getInstance(App.application)?.let { it.putString(it.loginTimeKey, null) }
        PrefsStore.factory.getInstance(App.application)?.teamUserInfo = null
        hasTeam.set(false)
        EventBus.getDefault().post(StateHolder().apply { state = false })
    }

    fun renameTeam(name: String) {
        val info = PrefsStore.factory.getInstance(App.application)?.teamUserInfo
        info?.teamInfo?.name = name
        PrefsStore.factory.getInstance(App.application)?.teamUserInfo = info
    }

    fun saveTeamInfo(info: TeamUserInfo?) {
        // A null input leaves the stored info, the flag and the subscribers untouched.
        if (info == null) return
        PrefsStore.factory.getInstance(App.application)?.teamUserInfo = info
        hasTeam.set(info.teamInfo != null)
        if (info.teamInfo == null) {
            EventBus.getDefault().post(StateHolder().apply { state = false })
        } else {
            EventBus.getDefault().post(StateHolder().apply { state = true })
        }
    }
}
