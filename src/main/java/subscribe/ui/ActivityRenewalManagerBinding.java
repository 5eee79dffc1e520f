/*
 * Keeps the seven child views of the renewal manager layout, each found once by id in the root.
 * bind wraps a view that is already inflated. Both inflate forms inflate activity_renewal_manager
 * and end in bind, so every path builds the binding through bind.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivozo.camera.R;

/** Binding of the renewal manager (activity_renewal_manager): the user header and the auto-renewal and records tabs. */
public final class ActivityRenewalManagerBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView ivPersonImg;
    @NonNull
    public final TextView tvPersonName;
    @NonNull
    public final ImageView ivSubVipTag;
    @NonNull
    public final TextView tvVipState;
    /**
     * rgRenewalPage holds the tab buttons and viewPager holds the pages they switch between; this
     * class only finds the two views.
     */
    @NonNull
    public final RadioGroup rgRenewalPage;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The lookups happen once, and since every field is final, none of them changes after
     * construction.
     */
    private ActivityRenewalManagerBinding(@NonNull View root) {
        this.root = root;
        back = root.findViewById(R.id.renewal_back);
        ivPersonImg = root.findViewById(R.id.iv_person_img);
        tvPersonName = root.findViewById(R.id.tv_person_name);
        ivSubVipTag = root.findViewById(R.id.iv_sub_vip_tag);
        tvVipState = root.findViewById(R.id.tv_vip_state);
        rgRenewalPage = root.findViewById(R.id.rg_renewal_page);
        viewPager = root.findViewById(R.id.renewal_view_pager);
    }

    @NonNull
    public static ActivityRenewalManagerBinding bind(@NonNull View root) {
        return new ActivityRenewalManagerBinding(root);
    }

    @NonNull
    public static ActivityRenewalManagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent itself, so the next line takes
        // the parent's last child, which is the new layout root. Parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_renewal_manager, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static ActivityRenewalManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
