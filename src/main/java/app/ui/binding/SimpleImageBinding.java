/*
 * Inflates one item_media_picker cell and keeps its ConstraintLayout root and the media_thumb
 * ImageView, exposed through root and imageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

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

    @NonNull
    public static SimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the cell comes back detached and layout_* attributes on its root
        // are not applied until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.item_media_picker, null, false);
        return new SimpleImageBinding((ConstraintLayout) root,
                root.findViewById(R.id.media_thumb));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
