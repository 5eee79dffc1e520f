package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Binding for a ConstraintLayout root with a divider View and a FontTextView. All three references
 * are final.
 */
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

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
