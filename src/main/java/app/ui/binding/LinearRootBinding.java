/*
 * Wraps a single LinearLayoutCompat as a ViewBinding whose getRoot returns that layout; no child
 * views are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    public LinearRootBinding(@NonNull LinearLayoutCompat root){
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
