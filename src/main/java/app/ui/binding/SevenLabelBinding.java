package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds seven numbered labels in a ConstraintLayout root. Every field is declared non-null.
 */
public final class SevenLabelBinding implements ViewBinding {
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
    public final AppCompatTextView label7;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The labels are passed in numeric order after the root. They all share one type, so a swapped
     * pair compiles without error and only shows on screen.
     */
    public SevenLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView label1,
                              @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
                              @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5,
                              @NonNull AppCompatTextView label6, @NonNull AppCompatTextView label7) {
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
