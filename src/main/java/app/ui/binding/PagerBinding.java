/*
 * Holds typed references to a root ConstraintLayout, two text views, an icon, a separator and a
 * ViewPager2. There is no bind or inflate, so callers look the views up and hand them to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.product.base.ui.FontTextView;

public final class PagerBinding implements ViewBinding {
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final FontTextView subtitleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * titleText and subtitleText share a type and sit next to each other, so swapping them
     * compiles. separator is a plain View, so any view fits that parameter.
     */
    public PagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
                         @NonNull AppCompatImageView iconView, @NonNull View separator, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.separator = separator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
