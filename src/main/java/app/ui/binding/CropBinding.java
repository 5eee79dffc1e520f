/*
 * Inflates activity_image_crop with no parent and holds its title, crop view, check box and
 * toolbar. getRoot gives the root for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.yalantis.ucrop.view.UCropView;

public final class CropBinding implements ViewBinding {
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppToolBar toolbar;

    public CropBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText, @NonNull UCropView cropView,
                        @NonNull CheckBox checkBox, @NonNull AppToolBar toolbar) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cropView = cropView;
        this.checkBox = checkBox;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams are built from the root's layout attributes, so
        // whoever adds the root supplies them. The cast throws ClassCastException if the layout's
        // root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_image_crop, null, false);
        // The lookups run on the inflated root in constructor order: titleText, cropView,
        // checkBox, toolbar.
        return new CropBinding(root, root.findViewById(R.id.titleText), root.findViewById(R.id.cropView),
                root.findViewById(R.id.checkBox), root.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
