/*
 * Binds the login agreement dialog: the views are found by id when it is created, through inflate
 * or bind. inflate places the layout and hands the right root to bind, and getRoot returns that
 * root to the dialog that shows it. The agreement text, cancel and agree views are public fields
 * for the dialog to fill and wire.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the login agreement dialog (dialog_login_agreement): the agreement text, cancel and agree. */
public final class MainDispatcher implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvLoginDialogInfo;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvAgreeLogin;

    /**
     * Private so that bind and inflate stay the only ways in; each lookup may be null if the root
     * lacks that id.
     */
    private MainDispatcher(@NonNull View root) {
        this.root = root;
        tvLoginDialogInfo = root.findViewById(R.id.tv_login_dialog_info);
        tvCancel = root.findViewById(R.id.tv_login_dialog_cancel);
        tvAgreeLogin = root.findViewById(R.id.tv_agree_login);
    }

    @NonNull
    public static MainDispatcher bind(@NonNull View root) {
        return new MainDispatcher(root);
    }

    @NonNull
    public static MainDispatcher inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login_agreement, parent, attachToParent);
        // When attaching, LayoutInflater returns the parent, so the new layout is taken as the
        // parent's last child; this needs a non-null parent whenever attachToParent is true.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static MainDispatcher inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned view has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
