/*
 * Binds one photo ImageView inside an existing ConstraintLayout; bind casts the given view to the
 * root and looks up iv_photo beneath it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    public ImageOnlyBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View view) {
        // Passing any view other than the ConstraintLayout root throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;
        return new ImageOnlyBinding(root, root.findViewById(R.id.iv_photo));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
