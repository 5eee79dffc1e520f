/*
 * Wraps the auto-renewal tab's root view and looks up its four text views once, so callers reach
 * them as fields; bind wraps a view that already exists, while inflate builds one from the layout
 * first.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the renewal manager's auto-renewal tab (layout_auto_renewal): next renewal date, price, pay channel and the cancel button. */
public final class AutoRenewalBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView renewalDate;
    @NonNull
    public final TextView renewalPrice;
    @NonNull
    public final TextView payChannel;
    @NonNull
    public final TextView tvRenewalManager;

    private AutoRenewalBinding(@NonNull View root) {
        this.root = root;
        renewalDate = root.findViewById(R.id.renewal_date);
        renewalPrice = root.findViewById(R.id.renewal_price);
        payChannel = root.findViewById(R.id.renewal_pay_channel);
        // The field named tvRenewalManager holds the view whose id is renewal_cancel.
        tvRenewalManager = root.findViewById(R.id.renewal_cancel);
    }

    @NonNull
    public static AutoRenewalBinding bind(@NonNull View root) {
        return new AutoRenewalBinding(root);
    }

    @NonNull
    public static AutoRenewalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_auto_renewal, parent, attachToParent);
        // With attachToParent true, LayoutInflater returns the parent rather than the new view, so
        // the binding takes the parent's last child, the view just added; the parent must then be
        // non-null.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static AutoRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
