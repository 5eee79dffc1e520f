/*
 * Holds the title and text views of one light VIP row, which bind finds under the given root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** A light row of the VIP list: its title and text. */
public final class ItemVipDescLightBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvInfo;

    private ItemVipDescLightBinding(@NonNull View root) {
        this.root = root;
        // Uses the same two ids as the dark VIP row, so the two bindings differ only in their
        // type.
        tvTitle = root.findViewById(R.id.tv_title);
        tvInfo = root.findViewById(R.id.tv_info);
    }

    @NonNull
    public static ItemVipDescLightBinding bind(@NonNull View root) {
        return new ItemVipDescLightBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
