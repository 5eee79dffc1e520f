/*
 * Supplies the pay module's own renewal-management layout to the inherited subscription template
 * screen and keeps the template's user-info behavior as it is.
 */
package com.common.pay.sub

import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.common.pay.R

class SubRenewalManagerActivity : SubDefaultRenewalManagerActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBindingLayout(): Int {
        return R.layout.activity_sub_renewal_manager
    }

    override fun setUserInfo() {
        super.setUserInfo()
    }

}
