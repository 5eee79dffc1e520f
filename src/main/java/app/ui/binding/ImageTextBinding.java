/*
 * Binds an image and a text view inside a given ConstraintLayout and fails fast: bind checks each
 * child in turn and throws a NullPointerException naming the missing resource. The image is looked
 * up first, so when both children are absent the error names the image's ID. getRoot returns the
 * view that was passed to bind, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public ImageTextBinding(@NonNull ConstraintLayout root,
                            @NonNull AppCompatImageView imageView,
                            @NonNull AppCompatTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        int id;
        AppCompatImageView imageView;
        AppCompatTextView textView;

        // The ID is kept in a local so the same value serves both the lookup and the error
        // message.
        id = 2131296761;
        // ViewBindings.findChildViewById searches the children of the given view and returns null
        // when none has this ID.
        imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw missingViewById(view, id);
        }

        id = 2131297428;
        textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw missingViewById(view, id);
        }

        return new ImageTextBinding((ConstraintLayout) view, imageView, textView);
    }

    /**
     * Builds the exception rather than throwing it, so call sites read as throw
     * missingViewById(...). getResourceName throws Resources.NotFoundException if the ID is
     * unknown to the view's resources.
     */
    private static NullPointerException missingViewById(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
