/*
 * Click listener with two roles chosen by actionType, where payload and extra are untyped and cast
 * per branch. For joining a team it logs an analytics click and reads the invitation code. It then
 * runs a retrying join coroutine in the team view model's scope and passes each result to
 * JoinTeamResultHandler. For any other actionType it opens the system installer on a local package
 * file and reports an analytics event.
 */
package app.team.pay

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.applog.AnalyticsReporter
import app.network.CoroutineFlows
import app.ui.binding.CodeInputBinding
import analytics.Analytics
import com.mivozo.camera.team.pay.JoinTeamResultHandler
import com.mivozo.camera.team.pay.TeamPayActivity
import com.xhroi.report.sdk.AppUpgradeActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

/**
 * 对话框操作点击监听器
 * 处理对话框中的各种操作点击事件
 * @param actionType 操作类型：0=加入团队输入框，其他=应用更新
 */
class DialogActionClickListener(
    private val actionType: Int,
    private val payload: Any,    // 数据载荷：加入团队时为邀请码输入框绑定，应用更新时为更新Activity
    private val extra: Any       // 额外参数：加入团队时为团队支付Activity，应用更新时为安装包文件路径
): View.OnClickListener {

    companion object {
        const val TYPE_JOIN_TEAM_INPUT = 0      // 加入团队输入框操作类型
    }

    override fun onClick(p0: View?) {
        when(actionType) {
            TYPE_JOIN_TEAM_INPUT -> {
                // 处理加入团队输入框操作
                val payBinding = payload as CodeInputBinding
                val activity = extra as TeamPayActivity
                Analytics.logEvent("click", "btn", "ck_join_team_on_dialog")
                val invitationCode = payBinding.input.getText().toString()
                // A blank or whitespace-only code does nothing beyond the analytics event already
                // logged.
                if (!invitationCode.isBlank()) {
                    val teamViewModel = activity.viewModel
                    // Launching in viewModelScope ties the flow to the view model, so it is
                    // cancelled when that view model is cleared, not when the dialog closes.
                    CoroutineFlows.retryingFlow { joinTeamCoroutine(teamViewModel, invitationCode) }
                        .onEach { resultCollectCoroutine(it, JoinTeamResultHandler(activity)) }
                        .launchIn(teamViewModel.viewModelScope)
                }
            }

            else -> {
                // 处理应用更新操作
                val activity = payload as AppUpgradeActivity
                val downLoadUrl = extra as String
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK lets the installer start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                var uri: Uri

                // From Android 7.0, exposing a file URI to another app throws, so a content URI
                // from FileProvider is used. Its authority, the package name plus this suffix,
                // must match a declared provider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Android 7.0+ 使用FileProvider
                    uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName.toString() + ".XuanhuFileProvider",
                        File(downLoadUrl)
                    )
                    // The installer needs read access granted explicitly to open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    // 低版本直接使用文件URI
                    uri = Uri.fromFile(File(downLoadUrl))
                }

                // 设置安装相关属性
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                activity.startActivity(intent)
                // The event is reported right after the install screen is requested, not after
                // installation finishes.
                AnalyticsReporter.reportEvent("xh_ubc", null, false)
            }
        }
    }
}
