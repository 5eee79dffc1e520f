package com.common.pay;

/**
 * Integer IDs of layout resources passed to inflation or setContentView.
 */
public final class R$layout {
    /**
     * Constant-initialized layout IDs are inlined into callers at compile time.
     */
    public static final int activity_sub_manager = 2131492915;
    public static final int ai_dialog = 2131492926;
    public static final int dialog_feedback = 2131492952;
    public static final int dialog_pay_auto_renewal_notice = 2131492962;
    public static final int fragment_sub_multi_products_layout = 2131492983;
    public static final int item_regular_desc_last_light = 2131493004;
    public static final int item_vip_desc_last_light = 2131493016;
    public static final int layout_pay_success = 2131493027;
    public static final int layout_sub_banner_item = 2131493032;
    public static final int pay_layout_empty = 2131493115;
    public static final int pay_layout_no_sub = 2131493116;
    /**
     * Blank finals assigned in the static block. They are read from this class at run time rather
     * than copied into callers.
     */
    public static final int activity_noti_permission;
    public static final int activity_pay_vip_user_info;
    public static final int activity_sub_multi_productes_layout;
    public static final int activity_sub_renewal_manager;
    public static final int dialog_loading_progress;
    public static final int dialog_logout_layout;
    public static final int dialog_pay_success;
    public static final int dialog_renewal_protocol;
    public static final int fragment_msg_detail;
    public static final int fragment_msg_list;
    public static final int fragment_pay;
    public static final int item_message_top;
    public static final int item_message_tx;
    public static final int item_regular_desc_dark;
    public static final int item_regular_desc_header;
    public static final int item_regular_desc_last_dark;
    public static final int item_regular_desc_light;
    public static final int item_sub_page_good_layout;
    public static final int item_sub_page_vip_feature_layout;
    public static final int item_vip_desc_dark;
    public static final int item_vip_desc_header;
    public static final int item_vip_desc_last_dark;
    public static final int item_vip_desc_light;
    public static final int layout_banner_view;
    public static final int layout_sub_product_item;
    public static final int pay_dialog_sub_renewal;
    public static final int pay_layout_confirm_dialog;
    public static final int pay_toolbar_layout;

    static {
        activity_noti_permission = 2131492908;
        activity_pay_vip_user_info = 2131492909;
        activity_sub_multi_productes_layout = 2131492916;
        activity_sub_renewal_manager = 2131492917;
        dialog_loading_progress = 2131492955;
        dialog_logout_layout = 2131492958;
        dialog_pay_success = 2131492963;
        dialog_renewal_protocol = 2131492965;
        fragment_msg_detail = 2131492974;
        fragment_msg_list = 2131492975;
        fragment_pay = 2131492978;
        item_message_top = 2131492995;
        item_message_tx = 2131492996;
        item_regular_desc_dark = 2131493001;
        item_regular_desc_header = 2131493002;
        item_regular_desc_last_dark = 2131493003;
        item_regular_desc_light = 2131493005;
        item_sub_page_good_layout = 2131493008;
        item_sub_page_vip_feature_layout = 2131493009;
        item_vip_desc_dark = 2131493013;
        item_vip_desc_header = 2131493014;
        item_vip_desc_last_dark = 2131493015;
        item_vip_desc_light = 2131493017;
        layout_banner_view = 2131493020;
        layout_sub_product_item = 2131493033;
        pay_dialog_sub_renewal = 2131493113;
        pay_layout_confirm_dialog = 2131493114;
        pay_toolbar_layout = 2131493123;
    }
}
