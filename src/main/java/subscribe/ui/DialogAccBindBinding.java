/*
 * Holds the views of the account-binding dialog, already found by whoever builds it: the body
 * text, a cancel button and a button that goes on to binding. It has no inflate or bind method, so
 * the caller must inflate the layout and pass each view in. The root stays private and is reached
 * only through getRoot.
 */
package subscribe.ui;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Binding of the account-binding dialog (dialog_acc_bind); AccountBindDialog looks the views up. */
public final class DialogAccBindBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final AppCompatTextView tvBindBody;
    @NonNull
    public final AppCompatTextView tvBindCancel;
    @NonNull
    public final AppCompatTextView tvToBind;

    /**
     * Stores the given views as they are, doing no lookup or check of its own.
     */
    public DialogAccBindBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView tvBindBody,
            @NonNull AppCompatTextView tvBindCancel, @NonNull AppCompatTextView tvToBind) {
        this.root = root;
        this.tvBindBody = tvBindBody;
        this.tvBindCancel = tvBindCancel;
        this.tvToBind = tvToBind;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
