/*
 * Holds the invite dialog's views, which a caller passes to the public constructor, as there is no
 * inflate or bind here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the invite dialog (dialog_invite): close icon, copy button (cancel), name edit icon, share text
 * (content), divider, team name field, invite code and share button (action).
 */
public final class InviteDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextView content;
    @NonNull
    public final View line;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView action;

    /**
     * Arguments follow the field order close, cancel, edit, content, line, name, code, action;
     * swapping two views of the same type, such as two TextViews, would compile yet wire the wrong
     * view.
     */
    public InviteDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView close, @NonNull TextView cancel,
                               @NonNull ImageView edit, @NonNull TextView content, @NonNull View line,
                               @NonNull EditText name, @NonNull TextView code, @NonNull TextView action) {
        this.root = root;
        this.close = close;
        this.cancel = cancel;
        this.edit = edit;
        this.content = content;
        this.line = line;
        this.name = name;
        this.code = code;
        this.action = action;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given at construction, typed as View as ViewBinding
        // requires.
        return root;
    }
}
