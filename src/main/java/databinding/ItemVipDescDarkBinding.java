/*
 * Holds the title and text views of one dark VIP row, which bind finds once under its root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** A dark row of the VIP list: its title and text. */
public final class ItemVipDescDarkBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvInfo;

    private ItemVipDescDarkBinding(@NonNull View root) {
        this.root = root;
        // tv_title and tv_info are looked up separately; a row missing either one leaves that
        // field null, even though it is marked @NonNull.
        tvTitle = root.findViewById(R.id.tv_title);
        tvInfo = root.findViewById(R.id.tv_info);
    }

    @NonNull
    public static ItemVipDescDarkBinding bind(@NonNull View root) {
        return new ItemVipDescDarkBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
