/*
 * Runs the post-launch payment step for LauncherActivity: refresh the user, preload products when
 * the user is not a VIP, then switch to the main thread to navigate.
 */
package app.pay.ui2

import androidx.lifecycle.Lifecycle
import com.base.subscribe.PaySdkManager
import com.mivozo.camera.LauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pay.PayHelper
import pay.refreshUser

/**
 * LauncherActivity 启动后的支付初始化协程
 * - 获取用户信息
 * - 非会员时预加载商品列表
 * - 回到主线程后跳转至主页
 */
internal class SplashLaunchCoroutine(
    private val activity: LauncherActivity,
) {
    /**
     * Must be called from a coroutine, and the first two steps run on the caller's dispatcher.
     */
    suspend fun run() {
        // 1. 获取用户信息
        val user = PayHelper.refreshUser()
        // A null user (no result from the refresh) skips the preload just as a VIP does.
        if (user != null && !user.isVip()) {
            // 2. 刷新三方SDK中的商品信息
            PaySdkManager.perLoadProduct("page1", listOf(1))
        }

        // 3. 切换到主线程
        withContext(Dispatchers.Main) {
            activity.lifecycle.takeIf { it.currentState <= Lifecycle.State.RESUMED }
                ?.let {
                    // 4. 进入app
                    activity.navigateToMain()
                }
        }
    }
}
