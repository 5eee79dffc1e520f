/*
 * Inflates activity_main and keeps its ConstraintLayout root, an ImageView, a TabLayout and a
 * ViewPager2, so tabs and pages can be wired through fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivozo.camera.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is cast right after a parentless inflate, so the layout's top element must be a
        // ConstraintLayout, and its layout_* attributes are ignored.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        // iv_camera becomes imageView, tab_layout becomes tabLayout and view_pager becomes
        // viewPager.
        return new TabPagerBinding(root, root.findViewById(R.id.iv_camera), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
