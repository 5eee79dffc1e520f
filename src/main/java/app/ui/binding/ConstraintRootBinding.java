/*
 * Wraps a single ConstraintLayout so it can be passed wherever a ViewBinding is expected; getRoot
 * returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same instance that was given to the constructor.
        return root;
    }
}
