package com.mivozo.camera;

/**
 * Resource IDs for styles, with type prefix 0x7F14. AppTheme = 2132017162 = 0x7F14000A.
 */
public final class R$style {
    public static final int AppTheme = 2132017162;
    public static final int BottomSheetDialog = 2132017444;
    public static final int CircularImageView = 2132017450;
    public static final int CustomLoginWarnDialogStyle = 2132017453;
    public static final int DefaultTabStyle = 2132017455;
    public static final int GuideText = 2132017459;
    public static final int ImageTextButton = 2132017462;
    public static final int PayCustomDialog = 2132017487;
    public static final int PostSplashScreenTheme = 2132017505;
    public static final int SelectedTabStyle = 2132017524;
    public static final int ShadowText = 2132017525;
    public static final int TextButton = 2132017711;
    public static final int TextButton2 = 2132017712;
    public static final int Theme_AppCompat_Translucent_Splash = 2132017735;
    public static final int Theme_WatermarkCamera = 2132017822;
    public static final int TranslucentWindowBackground = 2132017936;
    public static final int WatermarkContentText = 2132017939;
    public static final int WatermarkNotesShadowText = 2132017940;
    public static final int WatermarkNotesText = 2132017941;
    public static final int WatermarkPropertyContentText = 2132017942;
    public static final int WatermarkPropertyNotesText = 2132017943;
    public static final int WatermarkTitleShadowText = 2132017944;
    public static final int WatermarkTitleText = 2132017945;
    public static final int WatermarkTypeText = 2132017946;
    /**
     * Lowercase names sort after all capitalized names, which is why this group starts higher.
     */
    public static final int altitude_name_tx = 2132018321;
    public static final int bottomSheetStyleWrapper = 2132018327;
    public static final int camera_mode_text_selected = 2132018328;
    public static final int camera_mode_text_unselected = 2132018329;
    public static final int circleImgStyle = 2132018331;
    public static final int roundedCornerStyle = 2132018339;
}
