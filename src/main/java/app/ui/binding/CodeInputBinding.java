/*
 * Pairs the input's FrameLayout root with its EditText, either from inflate or from views the
 * caller passes in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the one-field input (layout_team_edit_content) that dialogs put in their content frame. */
public final class CodeInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EditText input;

    public CodeInputBinding(@NonNull FrameLayout root, @NonNull EditText input) {
        this.root = root;
        this.input = input;
    }

    @NonNull
    public static CodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so layout attributes on the root are ignored; the view is added
        // to a container later.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.layout_team_edit_content, null, false);
        return new CodeInputBinding(root, root.findViewById(R.id.edit_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
