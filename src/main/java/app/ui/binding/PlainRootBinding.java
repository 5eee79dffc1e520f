/*
 * Wraps one ConstraintLayout as a ViewBinding, exposing it as rootLayout and returning it from
 * getRoot; there are no child views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlainRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public PlainRootBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
