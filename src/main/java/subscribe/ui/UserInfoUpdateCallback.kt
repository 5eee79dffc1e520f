/*
 * Fills a SubFeatureFragment's profile header from user info: avatar, display name, VIP status
 * text and icon, and the VIP-manage button. Login and VIP state come from UserManager, while
 * avatar, names and expiry come from the argument. A null argument resets the header to a visitor
 * who is not VIP.
 */
package subscribe.ui

import android.view.View
import androidx.core.view.isVisible
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment
import com.bumptech.glide.Glide
import subscribe.ui.DateFormatUtils.formatDate

class UserInfoUpdateCallback(private val fragment: SubFeatureFragment) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        val fragment = fragment
        if (userInfo != null) {
            // The avatar load is skipped when the fragment has no context. The default avatar
            // shows both while loading and when the load fails.
            fragment.context?.let {
                Glide.with(it)
                    .load(userInfo.avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(fragment.binding.avatar)
            }

            if (UserManager.isLogin()) {
                if (userInfo.nickName.isNullOrBlank()) {
                    fragment.binding.nameText.text =
                        fragment.getString(R.string.string_no_nickname_str)
                } else {
                    fragment.binding.nameText.text = userInfo.nickName
                }
            } else {
                // Guests see the visitor label plus at most the first five characters of name; for
                // example, "abcdefgh" gives the visitor label followed by "_abcde".
                if (userInfo.name.isNullOrBlank()) {
                    fragment.binding.nameText.text =
                        fragment.getString(R.string.string_visitor)
                } else {
                    fragment.binding.nameText.text =
                        fragment.getString(R.string.string_visitor) + "_" + if (userInfo.name?.length ?: 0 > 5) userInfo.name?.substring(
                            0,
                            5
                        ) else userInfo.name
                }
            }

            if (UserManager.isVip()) {
                // An expiry of -1 marks a lifetime VIP, and a positive value is shown formatted as
                // yyyy-MM-dd. Zero or other negative values leave the previous status text in
                // place.
                if (userInfo.vipExpireTimeTimestamp == -1L) {
                    fragment.binding.vipStatusText.text =
                        fragment.getString(R.string.string_vip_forever)
                } else if (userInfo.vipExpireTimeTimestamp > 0L) {
                    fragment.binding.vipStatusText.text =
                        fragment.getString(R.string.string_vip_expired, formatDate("yyyy-MM-dd", userInfo.vipExpireTimeTimestamp))
                }
                fragment.binding.vipIcon.visibility = View.VISIBLE
            } else {
                fragment.binding.vipIcon.visibility = View.GONE
                fragment.binding.vipStatusText.text =
                    fragment.getString(R.string.string_not_yet_vip)
            }
            // 仅当非永久vip时显示
            fragment.binding.tvVipManager.isVisible = UserManager.isVip() && !UserManager.isForeverVip()
            // The listener is set on every non-null update, replacing any earlier one, even when
            // the button is hidden.
            fragment.binding.tvVipManager.setOnClickListener(DispatchClickListener(0, fragment))
        } else {
            // Null info leaves the avatar image and the VIP icon's visibility as they were.
            fragment.binding.nameText.text = fragment.getString(R.string.string_visitor)
            fragment.binding.vipStatusText.text = fragment.getString(R.string.string_not_yet_vip)
            fragment.binding.tvVipManager.isVisible = false
        }
    }
}
