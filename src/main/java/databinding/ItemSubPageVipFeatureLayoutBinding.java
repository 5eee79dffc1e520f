/*
 * Builds one feature row and binds its icon and text. inflate creates the row and attaches it to a
 * parent only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of one membership feature row (item_sub_page_vip_feature_layout): icon and text. */
public final class ItemSubPageVipFeatureLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView itemSubVipFeatureIv;
    @NonNull
    public final TextView itemSubVipFeatureTv;

    private ItemSubPageVipFeatureLayoutBinding(@NonNull View root) {
        this.root = root;
        itemSubVipFeatureIv = root.findViewById(R.id.item_sub_vip_feature_iv);
        itemSubVipFeatureTv = root.findViewById(R.id.item_sub_vip_feature_tv);
    }

    @NonNull
    public static ItemSubPageVipFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflated from another module's R with attach set to false, so parent only supplies
        // layout params and the row itself is returned.
        View root = inflater.inflate(com.common.pay.R.layout.item_sub_page_vip_feature_layout, parent, false);
        if (attachToParent) {
            // Added by hand so root stays the row rather than parent. With attachToParent true,
            // parent must not be null; for example, a parent holding 2 rows gets this one as its
            // third.
            parent.addView(root);
        }
        return new ItemSubPageVipFeatureLayoutBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
