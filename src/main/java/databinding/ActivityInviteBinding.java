/*
 * Holds direct references to the invite page's views so callers need no lookups of their own.
 * inflate builds the page and finds each view once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.product.base.ui.AppToolBar;

/** Binding of the invite page (activity_invite): toolbar, invitation text, invite code, copy and share buttons. */
public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final TextView inviteInfoView;
    @NonNull
    public final TextView inviteCodeView;
    @NonNull
    public final TextView copyView;
    @NonNull
    public final TextView shareView;

    /**
     * This constructor is public, so a caller can also assemble the binding from views it already
     * holds.
     */
    public ActivityInviteBinding(@NonNull ConstraintLayout root, @NonNull AppToolBar toolbar, @NonNull TextView inviteInfoView,
                                 @NonNull TextView inviteCodeView, @NonNull TextView copyView, @NonNull TextView shareView) {
        this.root = root;
        this.toolbar = toolbar;
        this.inviteInfoView = inviteInfoView;
        this.inviteCodeView = inviteCodeView;
        this.copyView = copyView;
        this.shareView = shareView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params until it is added somewhere.
        // The cast throws if the layout's root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_invite, null, false);
        // Views are found by id in argument order: inviteInfoView from input_info and
        // inviteCodeView from number. A missing id leaves null in a @NonNull field.
        return new ActivityInviteBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.input_info),
                root.findViewById(R.id.number), root.findViewById(R.id.copy), root.findViewById(R.id.share));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
