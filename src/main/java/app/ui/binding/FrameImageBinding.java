/*
 * Wraps an already inflated FrameLayout root and its image child, which bind finds once by id.
 * There is no inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout rootLayout;

    public FrameImageBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View root) {
        // imageView comes from id loading_pre. A missing id leaves it null, and a root of another
        // class throws ClassCastException.
        return new FrameImageBinding((FrameLayout) root, root.findViewById(R.id.loading_pre));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
