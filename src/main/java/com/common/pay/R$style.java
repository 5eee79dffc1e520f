package com.common.pay;

/**
 * Integer IDs of style and theme resources, applied to dialogs and activities by ID.
 */
public final class R$style {
    /**
     * Constant-initialized style IDs are inlined into callers at compile time.
     */
    public static final int CommonDialogAnim = 2132017451;
    public static final int CustomLoginWarnDialogStyle = 2132017453;
    public static final int DialogAnim = 2132017456;
    public static final int DialogTheme = 2132017458;
    public static final int HWLoginPageStyle = 2132017460;
    public static final int HonorLoginPageStyle = 2132017461;
    public static final int LoginParentStyle = 2132017464;
    public static final int Theme_CustomDialog = 2132017736;
    public static final int Theme_VideoRing = 2132017821;
    public static final int TranslateTheme = 2132017934;
    public static final int bottomSheetStyleWrapper = 2132018327;
    public static final int circle = 2132018330;
    public static final int dialogStyle = 2132018333;
    public static final int roundedCornerStyle = 2132018339;
    /**
     * Blank finals assigned in the static block, read from this class at run time.
     */
    public static final int BottomSheetDialog;
    public static final int CustomSubStyle;
    public static final int PayCustomDialog;
    public static final int show_bottom_in_out;

    static {
        BottomSheetDialog = 2132017444;
        CustomSubStyle = 2132017454;
        PayCustomDialog = 2132017487;
        show_bottom_in_out = 2132018340;
    }
}
