/*
 * Holds a panel's title, inner container and RecyclerView under a ConstraintLayout root. bind
 * finds each once by id from a root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.product.base.ui.FontTextView;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontTextView titleText;

    public ListPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText,
                             @NonNull ConstraintLayout listContainer, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another class throws ClassCastException before any
        // lookup runs.
        ConstraintLayout root = (ConstraintLayout) view;
        // title fills titleText, and cl_root fills listContainer, so listContainer is a child
        // found below the root, not the root itself. recyclerView keeps its id name. Missing ids
        // pass null.
        return new ListPanelBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.cl_root),
                root.findViewById(R.id.recyclerView));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
