/*
 * Inflates one item_setting_radio row and binds its divider, RadioButton and label, so a settings
 * list can create rows on demand and reach their parts directly; getRoot returns the row's
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.product.base.ui.FontTextView;

public final class RadioTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView labelText;

    public RadioTextBinding(@NonNull ConstraintLayout root,
                            @NonNull View divider,
                            @NonNull RadioButton radioButton,
                            @NonNull FontTextView labelText) {
        this.root = root;
        this.divider = divider;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    /** Inflates a switch row (item_setting_radio). */
    @NonNull
    public static RadioTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the row LayoutParams from that
        // parent and leaves the add to the next step.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_setting_radio, parent, false);
        // A null parent leaves the row detached even when attachToParent is true, instead of
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The three children are looked up by ID under the new root and passed in constructor
        // order, so each row holds its own references.
        return new RadioTextBinding(root, root.findViewById(R.id.divider), root.findViewById(R.id.radioButton),
                root.findViewById(R.id.labelText));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
