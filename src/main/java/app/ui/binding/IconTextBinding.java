/*
 * Holds a row's root ConstraintLayout, two image views and a caption. bind gathers them once by id
 * from a root that the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView captionText;

    public IconTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView leftIcon,
                            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.captionText = captionText;
    }

    /** Binds a filter row (item_filter). */
    @NonNull
    public static IconTextBinding bind(@NonNull View root) {
        // iv_icon fills leftIcon, iv_filter_selected fills rightIcon, and tv_filter fills
        // captionText. The two image lookups share a type, so swapping them compiles. A root of
        // another class throws ClassCastException.
        return new IconTextBinding((ConstraintLayout) root, root.findViewById(com.mivozo.camera.R.id.iv_icon),
                root.findViewById(com.mivozo.camera.R.id.iv_filter_selected), root.findViewById(com.mivozo.camera.R.id.tv_filter));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
