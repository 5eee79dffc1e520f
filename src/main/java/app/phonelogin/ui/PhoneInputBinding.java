/*
 * A view binding built from views found elsewhere: the constructor receives every view of the
 * phone input page and stores each in a final field, and getRoot returns the page root.
 * PhoneInputTextWatcher reads clearButton and submitButton from it.
 */
package app.phonelogin.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/** Binding of the phone input page (pl_frag_input_phone_layout); PlPhoneInputFrag looks the views up. */
public final class PhoneInputBinding implements ViewBinding {
    /**
     * Private and typed as PlHideBordView; callers reach it only through getRoot(), while
     * rootContent is a separate public field of the same type.
     */
    @NonNull
    private final PlHideBordView root;
    @NonNull
    public final AppCompatTextView privacyText;
    @NonNull
    public final AppCompatTextView submitButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout bottomView;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final LinearLayout aliLayout;
    @NonNull
    public final LinearLayout honorLayout;
    @NonNull
    public final LinearLayout huaweiLayout;
    @NonNull
    public final LinearLayout weixinLayout;
    /**
     * inputArea, inputPhoneArea and phoneParent are plain LinearLayouts; their nesting is set by
     * the layout, not by this class.
     */
    @NonNull
    public final LinearLayout inputArea;
    @NonNull
    public final LinearLayout inputPhoneArea;
    @NonNull
    public final LinearLayout phoneParent;
    @NonNull
    public final AppCompatImageView agreeCheck;
    @NonNull
    public final PlHideBordView rootContent;
    @NonNull
    public final AppCompatTextView phoneInfoText;
    @NonNull
    public final AppCompatTextView prefixText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Typed only as View, so callers get no widget methods without a cast.
     */
    @NonNull
    public final View viewHolder;

    /**
     * All twenty views are positional, and several share a type (five AppCompatTextView, three
     * AppCompatImageView, seven LinearLayout). A swapped argument still compiles and binds the
     * wrong view, so keep the order matched to the call site.
     */
    public PhoneInputBinding(@NonNull PlHideBordView root, @NonNull AppCompatTextView privacyText,
            @NonNull AppCompatTextView submitButton, @NonNull AppCompatImageView backButton,
            @NonNull ConstraintLayout bottomView, @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatImageView clearButton, @NonNull LinearLayout aliLayout,
            @NonNull LinearLayout honorLayout, @NonNull LinearLayout huaweiLayout,
            @NonNull LinearLayout weixinLayout, @NonNull LinearLayout inputArea,
            @NonNull LinearLayout inputPhoneArea, @NonNull LinearLayout phoneParent,
            @NonNull AppCompatImageView agreeCheck, @NonNull PlHideBordView rootContent,
            @NonNull AppCompatTextView phoneInfoText, @NonNull AppCompatTextView prefixText,
            @NonNull AppCompatTextView titleText, @NonNull View viewHolder) {
        this.root = root;
        this.privacyText = privacyText;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.phoneInput = phoneInput;
        this.clearButton = clearButton;
        this.aliLayout = aliLayout;
        this.honorLayout = honorLayout;
        this.huaweiLayout = huaweiLayout;
        this.weixinLayout = weixinLayout;
        this.inputArea = inputArea;
        this.inputPhoneArea = inputPhoneArea;
        this.phoneParent = phoneParent;
        this.agreeCheck = agreeCheck;
        this.rootContent = rootContent;
        this.phoneInfoText = phoneInfoText;
        this.prefixText = prefixText;
        this.titleText = titleText;
        this.viewHolder = viewHolder;
    }

    /**
     * Returns the PlHideBordView passed first to the constructor, not rootContent.
     */
    @Override
    @NonNull
    public PlHideBordView getRoot() {
        return root;
    }
}
