/*
 * Holds the text view of one light regular-membership row, which bind finds once under the given
 * root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** A light row of the regular-membership list: its text. */
public final class DescLightBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvInfo;

    private DescLightBinding(@NonNull View root) {
        this.root = root;
        // Uses the same id, tv_info, as the dark row, so either binding fits any view that holds
        // it.
        tvInfo = root.findViewById(R.id.tv_info);
    }

    @NonNull
    public static DescLightBinding bind(@NonNull View root) {
        return new DescLightBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
