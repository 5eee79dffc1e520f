package subscribe.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view; getRoot always returns the ConstraintLayout passed in.
 */
public final class ItemRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public ItemRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
}
