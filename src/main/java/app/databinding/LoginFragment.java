/*
 * A hand-written view binding for the toolbar layout inside a container view. bind takes the
 * container's first child as the root and finds the five other views by id under the container. An
 * absent id makes bind throw with the id's resource name, so a binding never holds a null view.
 * The constructor is private, so bind is the only way to get an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.product.base.R;

/** The binding of AppToolBar's layout (app_toolbar_layout). */
public final class LoginFragment implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View spaceStatusbar;
    @NonNull
    public final ImageView titleBarBack;
    @NonNull
    public final TextView titleBarTitle;
    @NonNull
    public final FrameLayout titleRightBtnContainer;
    @NonNull
    public final ImageView titleBarBtn;

    private LoginFragment(@NonNull LinearLayout rootView, @NonNull View spaceStatusbar, @NonNull ImageView titleBarBack,
                          @NonNull TextView titleBarTitle, @NonNull FrameLayout titleRightBtnContainer,
                          @NonNull ImageView titleBarBtn) {
        this.rootView = rootView;
        this.spaceStatusbar = spaceStatusbar;
        this.titleBarBack = titleBarBack;
        this.titleBarTitle = titleBarTitle;
        this.titleRightBtnContainer = titleRightBtnContainer;
        this.titleBarBtn = titleBarBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the toolbar layout inflated into [view] (the AppToolBar), whose first child is the layout's root. */
    @NonNull
    public static LoginFragment bind(@NonNull View view) {
        // The casts need the container to be a ViewGroup whose first child is a LinearLayout;
        // anything else throws ClassCastException, and a container with no children gives a null
        // root.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) view).getChildAt(0);
        // Views are searched under the container, not under root, so a matching id anywhere among
        // the container's children counts.
        return new LoginFragment(root, find(view, R.id.space_statusbar), find(view, R.id.title_bar_back),
                find(view, R.id.title_bar_title), find(view, R.id.title_right_btn_container), find(view, R.id.title_bar_btn));
    }

    private static <T extends View> T find(View view, int id) {
        // findChildViewById looks through the children of view and returns null when none has the
        // id.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // Example: a layout without title_bar_btn fails with "Missing required view with ID: "
            // followed by that id's full resource name.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
