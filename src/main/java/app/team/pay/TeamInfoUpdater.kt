/*
 * Fills the team pay header from a team user info result: nickname, a VIP status line, the avatar,
 * and whether the join-team button is shown. A null result leaves the views untouched. An auth
 * error shows a toast. A network error opens the team intro screen and posts a TeamRefreshEvent.
 * Any other error is ignored.
 */
package app.team.pay

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.network.AuthException
import app.network.NetworkException
import app.network.Resource
import app.network.Resource.ErrorResource
import app.network.Resource.SuccessResource
import app.team.TeamRefreshEvent
import com.bumptech.glide.Glide
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.team.TeamIntroActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 团队用户信息类
 * 处理团队成员信息的更新和显示
 */
class TeamInfoUpdater(
    private val activity: TeamPayActivity
) {

    suspend fun update(n: Resource<*>) {
        // 根据资源状态处理用户信息
        when(n) {
            is SuccessResource -> {
                // A successful but null payload skips every view update.
                val teamUserInfo =n.data as TeamUserInfo?
                teamUserInfo?.let {
                    val userInfo = teamUserInfo.userInfo
                    activity.binding.nicknameView.text = userInfo?.teamNickname
                    activity.binding.vipTextView.text = if (userInfo != null) {
                        // teamVipExpireTime -1 and 0 are sentinels. Any other value is treated as
                        // epoch milliseconds for java.util.Date.
                        when(userInfo.teamVipExpireTime) {
                            // 永久会员
                            -1L -> activity.getString(R.string.hqsyxj_app_a_j_t)
                            // 非会员
                            0L -> activity.getString(R.string.hqsyxj_app_n_j_t)
                            else -> {
                                // The pattern uses the device's default locale and time zone, so
                                // the same timestamp can show a different day in different zones.
                                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                                val vipExpireDate = simpleDateFormat.format(Date(userInfo.teamVipExpireTime))
                                val msg = activity.getString(2131951910, vipExpireDate)
                                val ss = SpannableString(msg)
                                val foregroundColorSpan = ForegroundColorSpan(
                                    ContextCompat.getColor(activity, R.color.phoeniex_blue)
                                )
                                // Colour starts at the first place the date string appears and
                                // runs to the end of the message, so any text after the date is
                                // coloured too.
                                ss.setSpan(foregroundColorSpan, msg.indexOf(vipExpireDate), msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                ss
                            }
                        }
                    } else {
                        null
                    }
                    // A null avatar URL shows only the placeholder image.
                    Glide.with(activity).load(userInfo?.avatar).placeholder(
                        2131231130).into(activity.binding.avatarView)
                    // The join button is shown only when the user has no team.
                    activity.binding.joinTeamBtn.visibility = if(teamUserInfo.teamInfo == null) View.VISIBLE else View.GONE
                }
            }
            is ErrorResource -> {
                when (n.error) {
                    is AuthException -> {
                        Toast.makeText(activity, R.string.token_expired_login_again, Toast.LENGTH_LONG).show()
                    }
                    is NetworkException -> {
                        // Besides opening the intro screen, the refresh event lets other listeners
                        // reload team data.
                        TeamIntroActivity.Launcher.start(activity)
                        EventBus.getDefault().post(TeamRefreshEvent())
                    }
                }
            }
        }
    }
}
