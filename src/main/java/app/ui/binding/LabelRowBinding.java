package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an inner ConstraintLayout with a divider and six labels. Unlike the similar bindings, its
 * root is a LinearLayoutCompat.
 */
public final class LabelRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The order is root, content layout, divider, then labels one to six.
     */
    public LabelRowBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
                            @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
                            @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5, @NonNull AppCompatTextView label6) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
