package app.team.pay

import com.mivozo.camera.team.pay.TeamPayActivity

/**
 * 支付刷新回调
 * 勾选同意后重新加载数据
 */
class PayRefreshAction(
    private val activity: TeamPayActivity
) : () -> Unit {
    /**
     * The agree box is checked before the reload, so the reload sees it as accepted.
     */
    override fun invoke() {
        activity.setAgreeChecked(true)
        activity.loadData()
    }
}
