/*
 * Holds references to a root ConstraintLayout, three styled text views, a toolbar and two labels.
 * There is no bind or inflate, so a caller supplies every view through the constructor and reads
 * the root back through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final FontTextView primaryText;
    @NonNull
    public final AppCompatTextView leftLabel;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final AppCompatTextView rightLabel;
    @NonNull
    public final FontTextView tertiaryText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontTextView secondaryText;

    /**
     * The three FontTextView parameters come first and share a type, as do the last two labels. A
     * swap within either group compiles without error and only shows on screen.
     */
    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView primaryText, @NonNull FontTextView secondaryText, @NonNull FontTextView tertiaryText, @NonNull AppToolBar toolbar, @NonNull AppCompatTextView leftLabel, @NonNull AppCompatTextView rightLabel) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.toolbar = toolbar;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
