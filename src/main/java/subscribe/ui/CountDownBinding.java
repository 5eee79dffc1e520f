/*
 * Binds one of two count-down layouts to a shared set of fields. Each constructor fills the fields
 * for its own layout and fixes variant, which getRoot then uses to pick the root view. Fields are
 * typed broadly enough for both layouts, so callers must cast; countDownText, for example, is a
 * View and needs a cast before text can be set.
 */
package subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.SubLottieView;

// Shared by two layouts: variant 0 has a ConstraintLayout root, variant 1 a FrameLayout root
public final class CountDownBinding implements ViewBinding {
    public final int variant;
    
    public final FrameLayout frameRoot;
    
    public final View rootLayout;
    
    public final AppCompatTextView titleText;
    
    public final AppCompatImageView lottieIcon;
    
    public final AppCompatTextView subtitleText;
    
    public final TextView secondaryText;
    
    public final AppCompatImageView closeIcon;
    
    public final View countDownText;
    
    /**
     * Variant 1: frameRoot is the root, and the ImageView argument is stored in rootLayout, which
     * getRoot does not use in this variant.
     */
    public CountDownBinding(FrameLayout frameRoot, ImageView imageView, AppCompatTextView titleText,
                            SubLottieView lottieIcon, AppCompatTextView subtitleText,
                            AppCompatTextView secondaryText, AppCompatImageView closeIcon,
                            AppCompatTextView countDownText) {
        this.variant = 1;
        this.frameRoot = frameRoot;
        this.rootLayout = imageView;
        this.titleText = titleText;
        this.lottieIcon = lottieIcon;
        this.subtitleText = subtitleText;
        this.secondaryText = secondaryText;
        this.closeIcon = closeIcon;
        this.countDownText = countDownText;
    }
    
    @Override
    public View getRoot() {
        // Variant 0 casts rootLayout back to ConstraintLayout; any other value, including 1,
        // returns frameRoot.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            default:
                return frameRoot;
        }
    }
    
    /**
     * Variant 0 takes rootLayout first; its parameter order differs from the variant 1
     * constructor, and only the parameter types tell the two apart.
     */
    public CountDownBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatImageView closeIcon,
                            AppCompatCheckBox secondaryText, FrameLayout frameRoot, AppCompatImageView lottieIcon,
                            AppCompatTextView subtitleText, View countDownText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        // In variant 0 secondaryText holds a checkbox, stored through its TextView supertype.
        this.secondaryText = secondaryText;
        this.frameRoot = frameRoot;
        this.lottieIcon = lottieIcon;
        this.subtitleText = subtitleText;
        this.countDownText = countDownText;
    }
}
