/*
 * Wraps the root ConstraintLayout of the single-product layout, which comes either from the
 * constructor or from inflate.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class ItemRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public ItemRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    /** The single-product page's root, with the container its fragment goes in. */
    public static ItemRootBinding inflate(LayoutInflater inflater) {
        // There is no parent and nothing is attached, so the caller must add the view itself, for
        // example via setContentView; a root of another type fails the cast.
        return new ItemRootBinding((ConstraintLayout) inflater.inflate(R.layout.activity_single_product, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
