/*
 * Pairs a ConstraintLayout root with one AppCompatImageView; the constructor stores both as given,
 * and getRoot returns the root.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final AppCompatImageView imageView;
    
    public ImageRootBinding(ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
}
