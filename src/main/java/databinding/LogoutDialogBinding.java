/*
 * Gives the logout dialog's message, cancel and confirm views as fields. The inflate overloads
 * build the layout, and bind then finds the three views under the new view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the logout confirmation (dialog_logout_layout). */
public final class LogoutDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvLogoutInfo;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private LogoutDialogBinding(@NonNull View root) {
        this.root = root;
        tvLogoutInfo = root.findViewById(R.id.tv_logout_info);
        tvCancel = root.findViewById(R.id.tv_cancel);
        // A missing id leaves that field null, even though it is marked @NonNull.
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    @NonNull
    public static LogoutDialogBinding bind(@NonNull View root) {
        return new LogoutDialogBinding(root);
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout_layout, parent, attachToParent);
        // When attached, inflate returns parent, so the new view is read back as parent's last
        // child; that path needs a non-null parent.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither parent nor attach, so the view comes back unattached and can be handed to a
        // dialog or any container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
