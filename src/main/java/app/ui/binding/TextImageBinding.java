/*
 * Inflates one item_media_picker_directory row and keeps its ConstraintLayout root, a FontTextView
 * title and an ImageView; getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.FontTextView;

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

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the row comes back detached and its root's layout_*
        // attributes are ignored.
        View root = inflater.inflate(R.layout.item_media_picker_directory, null, false);
        // dirNameTv becomes titleText and selectedIvFlag becomes imageView. Each lookup must yield
        // the declared type, or the call throws ClassCastException.
        return new TextImageBinding((ConstraintLayout) root,
                root.findViewById(R.id.dirNameTv),
                root.findViewById(R.id.selectedIvFlag));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
