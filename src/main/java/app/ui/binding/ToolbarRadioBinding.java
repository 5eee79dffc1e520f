/*
 * Inflates activity_team_settings and keeps its ConstraintLayout root, an AppToolBar and two
 * RadioButtons, each with a divider view; getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.AppToolBar;

public final class ToolbarRadioBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Bound to the view with ID photo_synchronize.
     */
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final View secondDivider;

    /**
     * Bound to the view with ID local_synchronize.
     */
    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final AppToolBar toolbar;

    public ToolbarRadioBinding(@NonNull ConstraintLayout root,
                               @NonNull View divider,
                               @NonNull RadioButton firstRadio,
                               @NonNull View secondDivider,
                               @NonNull RadioButton secondRadio,
                               @NonNull AppToolBar toolbar) {
        this.root = root;
        this.divider = divider;
        this.firstRadio = firstRadio;
        this.secondDivider = secondDivider;
        this.secondRadio = secondRadio;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // A parentless inflate returns the tree detached and ignores the root's layout_*
        // attributes; the cast needs the top element to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_team_settings, null, false);
        // Positional mapping: divider, photo_synchronize, line as secondDivider,
        // local_synchronize, then toolbar. Both radios and both dividers share a type, so
        // reordering them would swap fields without a compile error.
        return new ToolbarRadioBinding(root, root.findViewById(R.id.divider), root.findViewById(R.id.photo_synchronize),
                root.findViewById(R.id.line), root.findViewById(R.id.local_synchronize), root.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
