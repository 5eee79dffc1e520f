/*
 * Pairs a ConstraintLayout root with one AppCompatTextView; getRoot returns the root.
 */
package subscribe.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final AppCompatTextView textView;
    
    /**
     * Takes the text view first and the root second, the reverse of the field order.
     */
    public TextRootBinding(AppCompatTextView textView, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
}
