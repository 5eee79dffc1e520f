/*
 * Wraps the root ConstraintLayout of activity_single_product, with the layout id taken from
 * com.base.subscribe.R rather than the R class that ItemRootBinding uses.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public ProgressRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    /** The page that holds one fragment, in fragment_container. */
    public static ProgressRootBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the view; a root of
        // another type fails the cast.
        return new ProgressRootBinding((ConstraintLayout) inflater.inflate(com.base.subscribe.R.layout.activity_single_product, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
