package app.team.pay

import android.view.View
import android.view.ViewGroup
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.entity.Sku

/**
 * 子商品点击监听器
 * 处理商品选择点击事件
 * @param activity 团队支付Activity实例
 * @param viewItemParent 商品项父视图
 * @param subProductItem 商品项
 */
class SubProductClickListener(
    private val activity: TeamPayActivity,
    private val viewItemParent: ViewGroup,
    private val subProductItem: Sku
): View.OnClickListener {
    /**
     * The view argument is ignored, so the click always selects the Sku captured when this
     * listener was built.
     */
    override fun onClick(view: View?) {
        activity.selectProduct(viewItemParent, subProductItem)
    }
}
