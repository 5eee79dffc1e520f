/*
 * Holds a root ConstraintLayout and its title text view. There is no bind or inflate here, so the
 * caller looks up both views and passes them to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public TitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
