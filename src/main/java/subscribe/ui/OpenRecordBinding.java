/*
 * Holds the views of the renewal records tab: the record list and an error view kept as its own
 * TextRootBinding. The caller finds the views and passes them in; there is no inflate or bind
 * here.
 */
package subscribe.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the renewal records tab (fragment_open_record_layout): the list and its network-error view. */
public final class OpenRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextRootBinding netErr;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The error view comes in as a binding rather than a raw view, so its inner views are reached
     * through netErr.
     */
    public OpenRecordBinding(@NonNull ConstraintLayout root, @NonNull TextRootBinding netErr, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.netErr = netErr;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
