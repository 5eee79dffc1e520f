/*
 * Groups an icon, a RadioButton and a label under one ConstraintLayout. With no factory method,
 * the caller must locate the four views itself and pass them in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ImageRadioBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView labelText;

    /**
     * Values are stored exactly as received; root is what getRoot returns.
     */
    public ImageRadioBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView icon,
                             @NonNull RadioButton radioButton,
                             @NonNull FontTextView labelText) {
        this.root = root;
        this.icon = icon;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
