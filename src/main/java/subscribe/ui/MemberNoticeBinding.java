/*
 * Binds the member notice page and exposes its status view and back icon. bind finds both by id on
 * a given root. inflate builds the layout first, then uses the same root logic as the other
 * bindings here.
 */
package subscribe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the member notice page (layout_member_notice). */
public final class MemberNoticeBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View statusView;
    @NonNull
    public final ImageView backIcon;

    /**
     * Lookups run here once; a missing id leaves that field null despite the annotation.
     */
    private MemberNoticeBinding(@NonNull View root) {
        this.root = root;
        statusView = root.findViewById(R.id.status_view);
        backIcon = root.findViewById(R.id.member_notice_back);
    }

    @NonNull
    public static MemberNoticeBinding bind(@NonNull View root) {
        return new MemberNoticeBinding(root);
    }

    @NonNull
    public static MemberNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_member_notice, parent, attachToParent);
        // With attachToParent true the inflater returns the parent, so the newly added last child
        // is bound instead; parent must then be non-null.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static MemberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so bind gets the inflated view itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
