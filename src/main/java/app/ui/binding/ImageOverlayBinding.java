/*
 * Binds an already inflated ConstraintLayout root and its single image child, and fails at once
 * when that child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View view) {
        // findChildViewById searches the root's descendants, not the root itself. It returns null
        // when the root is not a ViewGroup or when no descendant carries the id.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296761);
        if (imageView == null) {
            // getResourceName turns the numeric id into its resource name for the message. An id
            // unknown to the resources throws Resources.NotFoundException instead.
            String resourceName = view.getResources().getResourceName(2131296761);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageOverlayBinding((ConstraintLayout) view, imageView);
    }
}
