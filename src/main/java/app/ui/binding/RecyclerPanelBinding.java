/*
 * Holds a panel's ViewStub, its RecyclerView and a LinearRootBinding built around a child group.
 * bind gathers all of them from a ConstraintLayout root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ViewStub emptyStub;
    /**
     * A new one is constructed on every bind, from the view with id no_data_group.
     */
    @NonNull
    public final LinearRootBinding itemPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewStub emptyStub,
                                 @NonNull RecyclerView recyclerView, @NonNull LinearRootBinding itemPanel) {
        this.rootLayout = rootLayout;
        this.emptyStub = emptyStub;
        this.recyclerView = recyclerView;
        this.itemPanel = itemPanel;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View root) {
        // vs_empty fills emptyStub, and recyclerView keeps its id name. Once the stub is inflated
        // it leaves the tree, so emptyStub then refers to a detached view.
        return new RecyclerPanelBinding((ConstraintLayout) root, root.findViewById(R.id.vs_empty),
                root.findViewById(R.id.recyclerView), new LinearRootBinding(root.findViewById(R.id.no_data_group)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
