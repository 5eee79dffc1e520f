/*
 * Finds every view of dialog_vip_expire once, when the binding is built from its root. The views
 * cover the close icon, the title, a feature heading with side images and lines, the feature list,
 * the subscribe button, and the reward, ad-button and ad-limit texts. Other code reads these
 * fields instead of looking views up again.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R

/** The views of dialog_vip_expire; the root is the content card. */
class DialogVipExpireBinding(val root: View) {
    /**
     * All lookups run during construction, so the root passed in must already hold each of these
     * ids.
     */
    val contentBox: CardView = root.findViewById(R.id.content_box)
    val vipExitIvClose: ImageView = root.findViewById(R.id.vip_exit_iv_close)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val ivFeatureLeft: ImageView = root.findViewById(R.id.iv_feature_left)
    val ivFeatureRight: ImageView = root.findViewById(R.id.iv_feature_right)
    val tvFeatureTitle: TextView = root.findViewById(R.id.tv_feature_title)
    val featureList: RecyclerView = root.findViewById(R.id.feature_list)
    val btSub: TextView = root.findViewById(R.id.bt_sub)
    val lineLeft: View = root.findViewById(R.id.line_left)
    val lineRight: View = root.findViewById(R.id.line_right)
    val tvRewardVip: TextView = root.findViewById(R.id.tv_reward_vip)
    val tvAdButton: TextView = root.findViewById(R.id.tv_ad_button)
    val tvAdLimit: TextView = root.findViewById(R.id.tv_ad_limit)

    companion object {
        // The root is whatever the inflater returns, which is the parent itself when attach is
        // true, so callers normally pass false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogVipExpireBinding(inflater.inflate(R.layout.dialog_vip_expire, parent, attach))
    }
}
