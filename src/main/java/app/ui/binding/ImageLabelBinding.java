/*
 * Binds an icon image and a title label inside an already-inflated ConstraintLayout; bind finds
 * both by ID and getRoot returns the layout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.FontTextView;

public final class ImageLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FontTextView label;

    public ImageLabelBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView icon,
                             @NonNull FontTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View view) {
        // The view passed to bind must itself be the ConstraintLayout root, or the cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // iv_icon becomes icon and tv_title becomes label.
        return new ImageLabelBinding(root, root.findViewById(R.id.iv_icon), root.findViewById(R.id.tv_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
