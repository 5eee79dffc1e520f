package app.team.pay

import com.mivozo.camera.team.pay.TeamPayActivity

/**
 * 支付刷新回调
 * 勾选同意后继续支付
 */
class PayRefreshAction(
    private val activity: TeamPayActivity
) : () -> Unit {
    /**
     * The agree box is checked before paying, so the purchase sees it as accepted.
     */
    override fun invoke() {
        activity.setAutoRenew(true)
        activity.purchase()
    }
}
