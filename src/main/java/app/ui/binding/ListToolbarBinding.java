/*
 * Inflates activity_mark_list and keeps its ConstraintLayout root, a RecyclerView and an
 * AppToolBar, so the screen can set up the list and toolbar through fields; getRoot returns the
 * root, which is stored as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.AppToolBar;

public final class ListToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    public ListToolbarBinding(@NonNull ConstraintLayout container,
                              @NonNull RecyclerView recyclerView,
                              @NonNull AppToolBar toolbar) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree is detached and the root's layout_* attributes are ignored;
        // the root must be a ConstraintLayout for the cast below.
        View root = inflater.inflate(R.layout.activity_mark_list, null, false);
        return new ListToolbarBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.toolbar));
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }
}
