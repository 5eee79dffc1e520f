/*
 * A hand-written view binding for the renewal price sheet: it looks up the close icon, content
 * text and go-on button by id on the given root and exposes them as fields.
 */
package app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the team purchase's renewal notice sheet (dialog_sub_renewal_price): the terms, close and go on. */
public final class PriceDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView btnGoOn;

    private PriceDialogBinding(@NonNull View root) {
        this.root = root;
        ivClose = root.findViewById(R.id.price_dialog_close);
        tvContent = root.findViewById(R.id.price_dialog_content);
        btnGoOn = root.findViewById(R.id.price_dialog_go_on);
    }

    @NonNull
    public static PriceDialogBinding bind(@NonNull View root) {
        return new PriceDialogBinding(root);
    }

    @NonNull
    public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sub_renewal_price, parent, attachToParent);
        // When attaching, inflate returns parent rather than the new view, so the sheet's root is
        // the parent's last child; this case needs a non-null parent.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached, so the caller must add getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
