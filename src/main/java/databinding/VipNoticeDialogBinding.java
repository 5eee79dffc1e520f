/*
 * Keeps the title, message and OK views of a VIP notice layout, each found once by id in the root.
 * Both inflate forms end in bind, which wraps any view whose tree holds those ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the VIP notice dialogs (dialog_vip_notice): title, message and the OK button. */
public final class VipNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView ok;

    private VipNoticeDialogBinding(@NonNull View root) {
        this.root = root;
        title = root.findViewById(R.id.vip_notice_title);
        message = root.findViewById(R.id.vip_notice_message);
        ok = root.findViewById(R.id.vip_notice_ok);
    }

    @NonNull
    public static VipNoticeDialogBinding bind(@NonNull View root) {
        return new VipNoticeDialogBinding(root);
    }

    @NonNull
    public static VipNoticeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, not the layout, so the next
        // line takes the parent's last child, which is the view just added. Parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_vip_notice, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static VipNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
