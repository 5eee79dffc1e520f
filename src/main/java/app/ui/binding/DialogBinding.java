/*
 * Holds the one-button notice dialog's root, title text and confirm button, built only through
 * inflate because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** The binding of the one-button notice dialog (dialog_permission). */
public final class DialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmButton;

    private DialogBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller places the root, for example as a dialog's
        // content; the two views are looked up by id under it.
        View root = inflater.inflate(R.layout.dialog_permission, null, false);
        return new DialogBinding(root, root.findViewById(R.id.dialog_title), root.findViewById(R.id.tv_confirm));
    }
}
