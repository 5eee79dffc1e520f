/*
 * Holds the home tab's views, found by id under one root; bind wraps a view that already exists,
 * and both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.banner.indictor.BannerIndicator;
import com.mivozo.camera.R;

/** The home tab: the VIP crown, the banner and its indicator, four shortcut buttons and the watermark grid. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView ivCrown;
    @NonNull
    public final ViewPager2 bannerView;
    @NonNull
    public final BannerIndicator indicator;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvTool;
    @NonNull
    public final RecyclerView rvWatermark;

    private FragmentHomeBinding(@NonNull View root) {
        this.root = root;
        // Each field comes from its id, so the root must be the home layout.
        ivCrown = root.findViewById(R.id.ivCrown);
        bannerView = root.findViewById(R.id.bannerView);
        indicator = root.findViewById(R.id.bannerIndicator);
        tvTeam = root.findViewById(R.id.tvFunction1);
        tvAlbum = root.findViewById(R.id.tvFunction2);
        tvFilter = root.findViewById(R.id.tvFunction3);
        tvTool = root.findViewById(R.id.tvFunction4);
        rvWatermark = root.findViewById(R.id.rvWatermark);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View root) {
        return new FragmentHomeBinding(root);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragmen_home, parent, attachToParent);
        // With attachToParent true, inflate returns the parent, so the new view is taken as the
        // parent's last child; for example, a parent that had 2 children now holds the new view at
        // index 2, which is getChildCount() - 1. Otherwise the returned view is the root.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
