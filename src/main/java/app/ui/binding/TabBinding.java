/*
 * Wraps a tab's LinearLayout that the caller has already inflated. The public constructor only
 * stores it and looks nothing up, so the icon and label are reached through root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for a main-screen tab (custom_tab_layout): a LinearLayout holding the tab's icon and label. */
public final class TabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public TabBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
