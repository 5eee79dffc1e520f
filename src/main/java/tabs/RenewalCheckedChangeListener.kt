/*
 * Turns a checked tab button in the renewal manager into a ViewPager page change.
 */
package tabs

import android.widget.RadioGroup
import com.base.subscribe.module.renewal.RenewalManagerActivity

/** The renewal manager's tab buttons: the checked one's position selects the page. */
class RenewalCheckedChangeListener(private val activity: RenewalManagerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The page is the button's index among all the group's children: the third child checked
        // selects page 2.
        activity.mBinding.viewPager.currentItem = group.indexOfChild(group.findViewById(checkedId))
    }
}
