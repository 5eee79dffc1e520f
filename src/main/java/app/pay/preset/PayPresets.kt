package app.pay.preset

import com.common.pay.R
import com.common.pay.bean.UerGoodBean
import com.common.pay.bean.VipFeatureBean

/** 支付模块预设的轮播图、会员权益与用户权益列表 */
object PayPresets {
    // 轮播图列表
    val bannerIcons = mutableListOf(
        R.drawable.ic_banner_one,
        R.drawable.ic_banner_two,
        R.drawable.ic_banner_three,
        R.drawable.ic_banner_four
    )

    //会员权益
    val vipFeatures = mutableListOf(
        VipFeatureBean(R.drawable.ic_pay_vip_feature_1,R.string.pay_str_vip_feature_1),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_2,R.string.pay_str_vip_feature_2),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_3,R.string.pay_str_vip_feature_3),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_4,R.string.pay_str_vip_feature_4),
    )

    //用户权益 专属权益
    val userGoods = mutableListOf(
        UerGoodBean(R.drawable.ic_sub_user_good_2,R.string.pay_str_user_good_name_2,R.string.pay_str_user_good_msg_2),
        UerGoodBean(R.drawable.ic_sub_user_good_3,R.string.pay_str_user_good_name_3,R.string.pay_str_user_good_msg_3),
        UerGoodBean(R.drawable.ic_sub_user_good_4,R.string.pay_str_user_good_name_4,R.string.pay_str_user_good_msg_4)
    )

}
