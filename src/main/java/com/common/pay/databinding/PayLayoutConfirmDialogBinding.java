/*
 * View binding for the confirm dialog's layout. inflate builds the view tree and looks up the
 * message view and the two button views once. The public final fields then hand those views to the
 * caller, and getRoot returns the same LinearLayout.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.pay.R;

/** Binding of the paywall's confirm dialog (pay_layout_confirm_dialog): a message and cancel/OK buttons. */
public final class PayLayoutConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView confirmMessage;
    @NonNull
    public final TextView confirmCancelBtn;
    @NonNull
    public final TextView confirmOkBtn;

    private PayLayoutConfirmDialogBinding(@NonNull LinearLayout root, @NonNull TextView confirmMessage,
                                          @NonNull TextView confirmCancelBtn, @NonNull TextView confirmOkBtn) {
        this.root = root;
        this.confirmMessage = confirmMessage;
        this.confirmCancelBtn = confirmCancelBtn;
        this.confirmOkBtn = confirmOkBtn;
    }

    @NonNull
    public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params here. The cast needs the layout's root element to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.pay_layout_confirm_dialog, null, false);
        return new PayLayoutConfirmDialogBinding(root, root.findViewById(R.id.confirm_message),
                root.findViewById(R.id.confirm_cancel_btn), root.findViewById(R.id.confirm_ok_btn));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
