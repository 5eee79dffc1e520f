package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Binding for a ConstraintLayout root with a FontTextView title and an ImageView. All fields are
 * final and set once.
 */
public final class TextImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView imageView;

    public TextImageBinding(@NonNull ConstraintLayout root,
                            @NonNull FontTextView titleText,
                            @NonNull ImageView imageView) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
