package com.common.pay.bean

/** One membership feature: its icon and its text (resource ids). */
data class VipFeatureBean(val icon: Int, val info: Int)
