/*
 * Holds direct references to the views of the activity_ali_login layout so that callers need not
 * look them up. Both inflate overloads inflate the layout and pass the resulting view to bind. The
 * private constructor behind bind resolves every field once by id, and getRoot hands back the view
 * that bind received.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the Alipay login page (activity_ali_login): logo, app name, agreement tick and text, login button. */
public final class ActivityAliLoginBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView lottieIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View frameRoot;
    @NonNull
    public final AppCompatCheckBox countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView loginButton;

    /**
     * Each field takes the view with the id on its line, whatever the field's name suggests:
     * countText, for instance, is the checkbox with id ali_login_agree, and divider is the view
     * ali_login_status.
     */
    private ActivityAliLoginBinding(@NonNull View root) {
        this.root = root;
        divider = root.findViewById(R.id.ali_login_status);
        closeIcon = root.findViewById(R.id.ali_login_close);
        lottieIcon = root.findViewById(R.id.ali_login_logo);
        titleText = root.findViewById(R.id.ali_login_app_name);
        frameRoot = root.findViewById(R.id.ali_login_root);
        countText = root.findViewById(R.id.ali_login_agree);
        subtitleText = root.findViewById(R.id.ali_login_agreement);
        loginButton = root.findViewById(R.id.ali_login_button);
    }

    @NonNull
    public static ActivityAliLoginBinding bind(@NonNull View root) {
        return new ActivityAliLoginBinding(root);
    }

    @NonNull
    public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ali_login, parent, attachToParent);
        // When attaching, inflate returns the parent rather than the new layout, so the newly
        // added view is taken as the parent's last child; otherwise the inflated view itself is
        // bound.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
