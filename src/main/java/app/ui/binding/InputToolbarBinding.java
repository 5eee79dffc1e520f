/*
 * Inflates activity_text_edit and keeps the root ConstraintLayout as container, plus a title text,
 * a TextInputEditText and an AppToolBar; getRoot returns container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.google.android.material.textfield.TextInputEditText;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

public final class InputToolbarBinding implements ViewBinding {

    /**
     * Named container rather than root, but it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final AppToolBar toolbar;

    public InputToolbarBinding(@NonNull ConstraintLayout container,
                               @NonNull FontTextView titleText,
                               @NonNull TextInputEditText inputField,
                               @NonNull AppToolBar toolbar) {
        this.container = container;
        this.titleText = titleText;
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    @NonNull
    public static InputToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the tree is detached and the root's layout_* attributes are
        // ignored until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_text_edit, null, false);
        // The view with ID cancel is stored as titleText and edit_text as inputField. The cast
        // throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new InputToolbarBinding((ConstraintLayout) root, root.findViewById(R.id.cancel),
                root.findViewById(R.id.edit_text), root.findViewById(R.id.toolbar));
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }
}
