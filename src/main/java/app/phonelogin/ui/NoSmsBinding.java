/*
 * Holds views found elsewhere: the constructor takes the root layout, the page host and a separate
 * rootView, and getRoot returns the private root typed as ConstraintLayout.
 */
package app.phonelogin.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the SMS login activity (pl_activity_no_sms): the page host; NoSmsLayoutInflater builds it. */
public final class NoSmsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FragmentContainerView navHost;
    @NonNull
    public final View rootView;

    /**
     * Stores what it is given as is; no lookup happens here.
     */
    public NoSmsBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView navHost, @NonNull View rootView) {
        this.root = root;
        this.navHost = navHost;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
