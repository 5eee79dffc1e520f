/*
 * Holds the team dialog's views, passed in one by one to the public constructor, since there is no
 * inflate here. The builder dialog labels and wires title and subtitle as its left and right
 * buttons and writes explanations into subtitleView, and callers can add their own view to
 * contentContainer, as the rename row does with a text field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the team dialog (dialog_team_common): the left button (title, id cancel), the close icon, the right
 * button (subtitle, id confirm), a frame for extra content, the explanation (subtitleView) and the heading
 * (description).
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView description;

    /**
     * Every argument must be the matching view of dialog_team_common; nothing here checks them.
     */
    public ConfirmDialogBinding(@NonNull LinearLayoutCompat root, @NonNull TextView title, @NonNull ImageView close,
                                @NonNull TextView subtitle, @NonNull FrameLayout contentContainer,
                                @NonNull TextView subtitleView, @NonNull TextView description) {
        this.root = root;
        this.title = title;
        this.close = close;
        this.subtitle = subtitle;
        this.contentContainer = contentContainer;
        this.subtitleView = subtitleView;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
