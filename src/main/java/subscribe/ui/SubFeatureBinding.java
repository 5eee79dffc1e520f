/*
 * Binds the VIP member page. The private constructor finds each view by id once, and the static
 * bind and inflate methods are the only ways to build the binding. It exposes the close icon, the
 * user block with its avatar, name and VIP icon, the membership status text, the renewal manager
 * entry and the member notice entry. The fragment reads these fields to fill the header and wire
 * clicks, and getRoot hands back the view it shows.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the VIP member page (fragment_sub_feature): the user header, membership state, renewal manager and member notice links. */
public final class SubFeatureBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View userLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final TextView vipStatusText;
    @NonNull
    public final TextView tvVipManager;
    @NonNull
    public final TextView noticeText;

    /**
     * Every lookup runs here once; any id missing from the root leaves that field null, despite
     * the NonNull annotations.
     */
    private SubFeatureBinding(@NonNull View root) {
        this.root = root;
        closeIcon = root.findViewById(R.id.sub_feature_close);
        userLayout = root.findViewById(R.id.sub_feature_user);
        avatar = root.findViewById(R.id.sub_feature_avatar);
        nameText = root.findViewById(R.id.sub_feature_name);
        vipIcon = root.findViewById(R.id.sub_feature_vip_icon);
        vipStatusText = root.findViewById(R.id.sub_feature_vip_status);
        tvVipManager = root.findViewById(R.id.sub_feature_vip_manager);
        noticeText = root.findViewById(R.id.sub_feature_notice);
    }

    @NonNull
    public static SubFeatureBinding bind(@NonNull View root) {
        return new SubFeatureBinding(root);
    }

    @NonNull
    public static SubFeatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sub_feature, parent, attachToParent);
        // When attaching, inflate returns the parent, so the page's view is the parent's last
        // child; a null parent with attachToParent true throws here.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static SubFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the returned view is bound directly.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view the fields were found in, which the host must add or return as its
        // content.
        return root;
    }
}
