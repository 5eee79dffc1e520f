/*
 * Inflates one item_setting_text row and binds its divider and text view, so a settings list can
 * create text rows on demand; getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.product.base.ui.FontTextView;

public final class ViewTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final FontTextView textView;

    public ViewTextBinding(@NonNull ConstraintLayout root,
                           @NonNull View divider,
                           @NonNull FontTextView textView) {
        this.root = root;
        this.divider = divider;
        this.textView = textView;
    }

    /** Inflates a text row (item_setting_text). */
    @NonNull
    public static ViewTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false builds LayoutParams from that parent but defers
        // adding the row to the check below.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_setting_text, parent, false);
        // With a null parent the row stays detached even if attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Children are found under the new row by ID, so each row gets its own view references.
        return new ViewTextBinding(root, root.findViewById(R.id.divider), root.findViewById(R.id.textView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
