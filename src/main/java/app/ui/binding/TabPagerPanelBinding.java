/*
 * Inflates activity_my_team and keeps its ConstraintLayout root with seven children: a title text,
 * an icon, a divider, a TabLayout, a badge image, a description text and a ViewPager2. inflate is
 * the only factory; it finds every child by ID and passes them to the constructor by position.
 * getRoot returns the inflated root, which stays detached until the caller attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivozo.camera.R;
import com.product.base.ui.FontTextView;

public final class TabPagerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Declared as a plain TextView, so any TextView subclass in the layout fits this field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Typed as FontTextView, so the view with ID tv_team_name must be that class, or inflate
     * throws ClassCastException.
     */
    @NonNull
    public final FontTextView descriptionText;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerPanelBinding(@NonNull ConstraintLayout root,
                                @NonNull TextView titleText,
                                @NonNull ImageView iconView,
                                @NonNull View divider,
                                @NonNull TabLayout tabLayout,
                                @NonNull ImageView badgeImage,
                                @NonNull FontTextView descriptionText,
                                @NonNull ViewPager2 pager) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.pager = pager;
    }

    @NonNull
    public static TabPagerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A parentless inflate returns the tree detached and does not apply the root's layout_*
        // attributes.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_my_team, null, false);
        // Mapping by position: tv_switch goes to titleText, iv_back to iconView, then divider and
        // tab_layout, iv_setting to badgeImage, tv_team_name to descriptionText and view_pager to
        // pager. Swapping the two ImageView IDs would compile and silently exchange those fields.
        return new TabPagerPanelBinding(root, root.findViewById(R.id.tv_switch), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.divider), root.findViewById(R.id.tab_layout), root.findViewById(R.id.iv_setting),
                root.findViewById(R.id.tv_team_name), root.findViewById(R.id.view_pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
