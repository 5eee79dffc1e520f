/*
 * Gives the pay page's views as fields, each looked up once under a given root when bind runs. The
 * page can keep this object instead of searching its view tree again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.global.pay.ui.view.BannerView;
import com.google.android.material.card.MaterialCardView;
import com.mivozo.camera.R;

/** The pay page (SubMultiProductsFragment): the user row, the banner, the product list, the VIP and regular membership lists, and the bottom bar with the pay button and the terms. */
public final class FragmentPayBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * A constraint Group: its visibility setting applies to every view it references.
     */
    @NonNull
    public final Group groupUser;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView vipDesc;
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final TextView subRenewalPriceUnderProduct;
    /**
     * Each list sits in its own card, so the card and its RecyclerView are separate fields.
     */
    @NonNull
    public final MaterialCardView cvVipDesc;
    /**
     * rvVipDesc and rvRegularDesc each need an adapter and a layout manager before they show rows,
     * and this binding sets neither.
     */
    @NonNull
    public final RecyclerView rvVipDesc;
    @NonNull
    public final MaterialCardView cvRegularDesc;
    @NonNull
    public final RecyclerView rvRegularDesc;
    @NonNull
    public final View paddingView;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final View anchorView;
    @NonNull
    public final TextView subBtPay;
    @NonNull
    public final TextView payChannelIcon;
    @NonNull
    public final TextView tvProtocol;

    /**
     * Private and reached only through bind. Nothing is inflated here, so root must already hold
     * these ids, or the matching field stays null.
     */
    private FragmentPayBinding(@NonNull View root) {
        this.root = root;
        groupUser = root.findViewById(R.id.group_user);
        headImg = root.findViewById(R.id.head_img);
        username = root.findViewById(R.id.username);
        vipDesc = root.findViewById(R.id.vip_desc);
        bannerView = root.findViewById(R.id.banner_view);
        subRenewalPriceUnderProduct = root.findViewById(R.id.sub_renewal_price_under_product);
        cvVipDesc = root.findViewById(R.id.cv_vip_desc);
        rvVipDesc = root.findViewById(R.id.rv_vip_desc);
        cvRegularDesc = root.findViewById(R.id.cv_regular_desc);
        rvRegularDesc = root.findViewById(R.id.rv_regular_desc);
        paddingView = root.findViewById(R.id.padding_view);
        clBottom = root.findViewById(R.id.cl_bottom);
        anchorView = root.findViewById(R.id.cl_bottom);
        subBtPay = root.findViewById(R.id.sub_bt_pay);
        payChannelIcon = root.findViewById(R.id.pay_channel_icon);
        tvProtocol = root.findViewById(R.id.tv_protocol);
    }

    @NonNull
    public static FragmentPayBinding bind(@NonNull View root) {
        // Builds a new binding on every call, so binding again repeats all fifteen lookups.
        return new FragmentPayBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
