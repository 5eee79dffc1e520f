/*
 * Fills the auto-renewal tab from the signed renewal info and keeps the pay type on the fragment.
 * When there is no info, every field shows the no-renewal text and the button reads close;
 * otherwise it shows the next time, amount and channel with a cancel label.
 */
package subscribe.ui

import app.renewal.AutoRenewalFragment
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeInfo

/**
 * Shows the signed auto-renewal (or none) on the auto-renewal tab and keeps its pay channel on the fragment, which
 * cancels on that channel.
 */
class SubscribeInfoBinder(private val fragment: AutoRenewalFragment) : (SubscribeInfo?, Int) -> Unit {
    override fun invoke(info: SubscribeInfo?, type: Int) {
        val binding = fragment.binding ?: return
        // The type is stored before the null check, so the fragment holds it even when no renewal
        // is signed.
        fragment.subscribeId = type
        if (info == null) {
            val none = fragment.getString(R.string.str_no_auto_renewal)
            binding.renewalDate.text = none
            binding.renewalPrice.text = none
            binding.payChannel.text = none
            binding.tvRenewalManager.setText(R.string.str_close)
            return
        }
        // nextTime must be a number string that fits in a Long; a missing or unparseable value
        // shows an empty date.
        binding.renewalDate.text = info.nextTime?.toLongOrNull()?.let { DateFormatUtils.formatDate("yyyy.MM.dd HH:mm", it) } ?: ""
        // The amount is turned into a string before conversion, so the value is taken as cents.
        binding.renewalPrice.text = AppUtils.centsToYuan(info.amount.toString())
        // Only channels 0, 1, 5 and 7 have labels (WeChat, Alipay, Huawei, Honor strings); any
        // other value shows empty.
        binding.payChannel.text = when (info.payChannel) {
            0 -> fragment.getString(R.string.we_chat_pay)
            1 -> fragment.getString(R.string.zhi_fu_bao_pay)
            5 -> fragment.getString(R.string.sub_pay_hua_wei)
            7 -> fragment.getString(R.string.sub_pay_honor)
            else -> ""
        }
        binding.tvRenewalManager.setText(R.string.str_cancel_auto_renewal)
    }
}
