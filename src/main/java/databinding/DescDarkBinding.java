/*
 * Holds the text view of one dark regular-membership row, which bind finds once under the row's
 * root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** A dark row of the regular-membership list: its text. */
public final class DescDarkBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvInfo;

    private DescDarkBinding(@NonNull View root) {
        this.root = root;
        // Looked up by the id tv_info; if the row lacks it, tvInfo is null even though it is
        // marked @NonNull.
        tvInfo = root.findViewById(R.id.tv_info);
    }

    @NonNull
    public static DescDarkBinding bind(@NonNull View root) {
        return new DescDarkBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
