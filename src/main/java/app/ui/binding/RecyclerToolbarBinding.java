/*
 * Holds a ConstraintLayout root with a RecyclerView and an AppToolBar. There is no factory here,
 * so the caller finds the views and passes them to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

public final class RecyclerToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    public RecyclerToolbarBinding(@NonNull ConstraintLayout root,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull AppToolBar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
