/*
 * Binds a layout that consists of a single FontTextView: bind casts the given view and stores it
 * in both text and label, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class TextViewBinding implements ViewBinding {

    @NonNull
    public final FontTextView text;

    @NonNull
    public final FontTextView label;

    public TextViewBinding(@NonNull FontTextView text,
                           @NonNull FontTextView label) {
        this.text = text;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return text;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // A cast of null would succeed without error, so this check is what makes a null argument
        // fail here, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FontTextView textView = (FontTextView) rootView;
        return new TextViewBinding(textView, textView);
    }
}
