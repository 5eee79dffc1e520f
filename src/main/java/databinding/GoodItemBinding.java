/*
 * Holds one benefit item's four views: two images, a name and a message. bind finds them once
 * under the item's root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of one member benefit in the VIP page's banner (item_sub_page_good_layout). */
public final class GoodItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView itemSubPageGoodIvHeader;
    @NonNull
    public final TextView itemSubPageGoodTvName;
    @NonNull
    public final TextView itemSubPageGoodTvMsg;
    @NonNull
    public final ImageView itemSubPageGoodIvStar;

    private GoodItemBinding(@NonNull View root) {
        this.root = root;
        itemSubPageGoodIvHeader = root.findViewById(R.id.item_sub_page_good_iv_header);
        itemSubPageGoodTvName = root.findViewById(R.id.item_sub_page_good_tv_name);
        itemSubPageGoodTvMsg = root.findViewById(R.id.item_sub_page_good_tv_msg);
        itemSubPageGoodIvStar = root.findViewById(R.id.item_sub_page_good_iv_star);
    }

    @NonNull
    public static GoodItemBinding bind(@NonNull View root) {
        // Each call builds a new binding and repeats the four lookups, so a holder that keeps one
        // binding avoids redoing them.
        return new GoodItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
