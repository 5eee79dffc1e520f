package com.mivozo.camera;

/**
 * Resource IDs for layouts, with type prefix 0x7F0C. activity_about = 2131492892 = 0x7F0C001C.
 */
public final class R$layout {
    public static final int activity_about = 2131492892;
    public static final int activity_camera = 2131492894;
    public static final int activity_crop = 2131492895;
    public static final int activity_guide = 2131492897;
    public static final int activity_image_display = 2131492898;
    public static final int activity_invite = 2131492899;
    public static final int activity_launcher = 2131492900;
    public static final int activity_location_list = 2131492901;
    public static final int activity_main = 2131492902;
    public static final int activity_mark_list = 2131492903;
    public static final int activity_media_picker = 2131492904;
    public static final int activity_my_team = 2131492907;
    public static final int activity_settings = 2131492913;
    public static final int activity_take_photo_result = 2131492918;
    public static final int activity_team_intro = 2131492919;
    public static final int activity_team_pay = 2131492920;
    public static final int activity_team_settings = 2131492921;
    public static final int activity_text_edit = 2131492923;
    public static final int activity_watermark_save = 2131492924;
    public static final int dialog_feedback = 2131492952;
    public static final int dialog_invite = 2131492954;
    public static final int dialog_logout_layout = 2131492958;
    public static final int dialog_main_join = 2131492959;
    public static final int dialog_no_copy_join = 2131492961;
    public static final int dialog_permission = 2131492964;
    public static final int dialog_team_common = 2131492966;
    public static final int dialog_ua_privacy = 2131492967;
    public static final int dialog_watermark_edit = 2131492969;
    /**
     * The field name matches the layout file name as spelled, including its spelling.
     */
    public static final int fragmen_home = 2131492971;
    public static final int fragment_loading = 2131492973;
    public static final int fragment_photo_record = 2131492979;
    public static final int fragment_setting = 2131492980;
    public static final int fragment_team_manager = 2131492984;
    public static final int item_filter = 2131492988;
    public static final int item_home_mark_list = 2131492989;
    public static final int item_image_display = 2131492990;
    public static final int item_location_list = 2131492991;
    public static final int item_mark_list = 2131492992;
    public static final int item_media_picker = 2131492993;
    public static final int item_media_picker_directory = 2131492994;
    public static final int item_my_team_tab = 2131492997;
    public static final int item_photo = 2131492999;
    public static final int item_record = 2131493000;
    public static final int item_settings_radio = 2131493006;
    public static final int item_settings_txt = 2131493007;
    public static final int item_team_manager_header = 2131493010;
    public static final int item_team_manager_member = 2131493011;
    public static final int item_team_manager_name = 2131493012;
    public static final int item_watermark_edit = 2131493018;
    public static final int item_watermark_work = 2131493019;
    public static final int layout_filter_selector = 2131493023;
    public static final int layout_home_banner_item = 2131493024;
    public static final int layout_no_location_service = 2131493026;
    public static final int layout_record_option = 2131493030;
    public static final int layout_tab_home = 2131493034;
    public static final int layout_take_photo_option = 2131493035;
    public static final int layout_team_edit_content = 2131493036;
    public static final int layout_watermark_altitude = 2131493038;
    public static final int layout_watermark_attendance = 2131493039;
    public static final int layout_watermark_brand = 2131493040;
    public static final int layout_watermark_camera_preview = 2131493041;
    public static final int layout_watermark_coordinate = 2131493042;
    public static final int layout_watermark_custom = 2131493043;
    public static final int layout_watermark_engineering = 2131493044;
    public static final int layout_watermark_logo = 2131493045;
    public static final int layout_watermark_meeting = 2131493046;
    public static final int layout_watermark_patrol = 2131493047;
    public static final int layout_watermark_property = 2131493048;
    public static final int layout_watermark_save_image = 2131493049;
    public static final int layout_watermark_scene = 2131493050;
    public static final int layout_watermark_self_test = 2131493051;
    public static final int layout_watermark_suit = 2131493052;
    public static final int layout_watermark_view = 2131493053;
    public static final int permission_description_popup = 2131493124;
    public static final int photo_empty = 2131493125;
    public static final int photo_network_error = 2131493126;
    public static final int team_pay_layout_product_item = 2131493139;
}
