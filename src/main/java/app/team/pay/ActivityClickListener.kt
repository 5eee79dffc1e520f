/*
 * Click listener whose behaviour is chosen by actionType: the team pay action calls setChannel(0)
 * on the activity, and any other value forwards the click to SubInfoActivity.onBackClick.
 */
package app.team.pay

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity

/**
 * Activity点击监听器
 * 处理Activity中的点击事件
 * @param activity Activity实例
 * @param actionType 操作类型：0=团队支付界面操作，其他=订阅界面操作
 */
class ActivityClickListener(
    private val activity: AppCompatActivity,
    private val actionType: Int
): View.OnClickListener {

    companion object {
        const val TYPE_TEAM_PAY = 0      // 团队支付界面操作类型
    }

    override fun onClick(view: View?) {
        // Each branch casts the activity to the type it needs, so passing an activity of the wrong
        // type for this actionType throws ClassCastException.
        when (actionType) {
            TYPE_TEAM_PAY -> {
                // 团队支付界面：设置产品索引为0
                val payActivity = activity as TeamPayActivity
                payActivity.setChannel(0)
            }
            else -> {
                // 订阅界面：交给订阅信息处理
                SubInfoActivity.onBackClick(activity as SubInfoActivity, view)
            }
        }
    }
}
