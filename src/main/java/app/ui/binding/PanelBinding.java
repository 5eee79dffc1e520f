/*
 * Exposes a panel's ConstraintLayout root and its divider view. Instances come only from the
 * constructor, which the caller must feed with views it has already found, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    public PanelBinding(@NonNull ConstraintLayout root, @NonNull TextView descriptionText,
                         @NonNull TextView copyrightText,
                         @NonNull TextView versionText,
                         @NonNull View divider,
                         @NonNull TextView titleText,
                         @NonNull Group headerGroup) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
