/*
 * Gives the banner's pager and indicator views as fields, each found once under its root when bind
 * runs.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivozo.camera.R;

/** The pay page banner: its pager, and the indicator group with the dots' container. */
public final class LayoutBannerViewBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout indicatorGroup;
    @NonNull
    public final LinearLayout container;

    private LayoutBannerViewBinding(@NonNull View root) {
        this.root = root;
        // This is the androidx ViewPager, not ViewPager2, so its pages come from a PagerAdapter.
        viewPager = root.findViewById(R.id.banner_view_pager);
        indicatorGroup = root.findViewById(R.id.banner_indicator_group);
        // container is looked up from root, not from indicatorGroup, so it is found wherever it
        // sits under root.
        container = root.findViewById(R.id.banner_indicator_container);
    }

    @NonNull
    public static LayoutBannerViewBinding bind(@NonNull View root) {
        return new LayoutBannerViewBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
