/*
 * Gives the VIP info page's views as fields. bind looks each one up once under a given root, and
 * the inflate overloads build the layout and then bind it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.banner.indictor.BannerIndicator;
import com.mivozo.camera.R;

/** Binding of the VIP info page (activity_pay_vip_user_info): header, membership state, renewal manager link, features and benefits. */
public final class ActivityPayVipUserInfoBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView vipInfoIvTopBg;
    @NonNull
    public final ImageView vipInfoIvBack;
    @NonNull
    public final ImageView vipInfoIvHeader;
    @NonNull
    public final TextView vipInfoName;
    @NonNull
    public final ImageView vipInfoIvLogo;
    @NonNull
    public final TextView vipInfoExpireDate;
    @NonNull
    public final TextView vipInfoTvRenewalManager;
    @NonNull
    public final RecyclerView vipInfoRvVipFeature;
    @NonNull
    public final ViewPager2 vipInfoVp2Good;
    @NonNull
    public final BannerIndicator vipInfoGoodIndicator;

    private ActivityPayVipUserInfoBinding(@NonNull View root) {
        this.root = root;
        vipInfoIvTopBg = root.findViewById(R.id.vip_info_iv_top_bg);
        vipInfoIvBack = root.findViewById(R.id.vip_info_iv_back);
        vipInfoIvHeader = root.findViewById(R.id.vip_info_iv_header);
        vipInfoName = root.findViewById(R.id.vip_info_name);
        vipInfoIvLogo = root.findViewById(R.id.vip_info_iv_logo);
        vipInfoExpireDate = root.findViewById(R.id.vip_info_expire_date);
        vipInfoTvRenewalManager = root.findViewById(R.id.vip_info_tv_renewal_manager);
        vipInfoRvVipFeature = root.findViewById(R.id.vip_info_rv_vip_feature);
        vipInfoVp2Good = root.findViewById(R.id.vip_info_vp2_good);
        vipInfoGoodIndicator = root.findViewById(R.id.vip_info_good_indicator);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding bind(@NonNull View root) {
        // Checks nothing about root beyond what the lookups find under it, so any view holding
        // these ids can be bound.
        return new ActivityPayVipUserInfoBinding(root);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate adds the layout to parent and returns parent itself,
        // not the new view.
        View root = inflater.inflate(R.layout.activity_pay_vip_user_info, parent, attachToParent);
        // So the new view is read back as parent's last child. For example, a parent with 3
        // children receives the page at index 3, which is getChildCount() - 1. This path needs a
        // non-null parent; with false, the returned root is bound directly.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static ActivityPayVipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back unattached and without layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
