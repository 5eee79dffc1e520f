package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with a single ImageView child. Both references are final and
 * never null.
 */
public final class SimpleImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    public SimpleImageBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
