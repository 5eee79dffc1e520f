/*
 * Bundles the consent dialog's root and four text views. It has no bind or inflate, so its caller
 * finds or creates the views and passes them in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the consent notice (dialog_ua_privacy): exit, agree, the notice with its links, and its second part. */
public final class PrivacyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView exitHp;
    @NonNull
    public final TextView exitHpOne;
    @NonNull
    public final TextView exitHpTree;
    @NonNull
    public final TextView exitHpTwo;

    public PrivacyDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView exitHp, @NonNull TextView exitHpOne,
                                @NonNull TextView exitHpTree, @NonNull TextView exitHpTwo) {
        this.root = root;
        this.exitHp = exitHp;
        this.exitHpOne = exitHpOne;
        this.exitHpTree = exitHpTree;
        this.exitHpTwo = exitHpTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
