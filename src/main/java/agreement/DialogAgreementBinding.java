/*
 * A hand-written view binding for the pay agreement layout. The static inflate methods inflate the
 * layout, bind looks up the three text views by id, and each instance holds them together with the
 * root. findViewById returns null for an id that is missing from the layout, so such a field ends
 * up null.
 */
package agreement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the agreement step before paying (dialog_pay_agreement): the terms, agree and cancel. */
public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvCancel;

    /**
     * Every view is looked up under root, so the ids must belong to the inflated layout.
     */
    private DialogAgreementBinding(@NonNull View root) {
        this.root = root;
        tvContent = root.findViewById(R.id.agreement_content);
        tvAgree = root.findViewById(R.id.agreement_agree);
        tvCancel = root.findViewById(R.id.agreement_cancel);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View root) {
        return new DialogAgreementBinding(root);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pay_agreement, parent, attachToParent);
        // With attachToParent, inflate returns the parent rather than the layout, so the layout's
        // root is taken as the parent's newest, last child.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
