/*
 * Binds layout_watermark_coordinate. inflate creates the tree and may attach it, and bind fetches
 * an inner LinearLayoutCompat and six labels by id. The fields then give direct access for later
 * updates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class PanelTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from id content. The labels are searched from the root, so their lookups do not
     * depend on them being inside this layout.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    public PanelTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat contentLayout,
                             @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
                             @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5, @NonNull AppCompatTextView label6) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @NonNull
    public static PanelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root, which bind casts. The parent still
        // provides that root's LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_coordinate, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelTextBinding bind(@NonNull View root) {
        // Arguments go in constructor order: content first, then label1 to label6 onto fields of
        // the same names. The six labels share one type, so a swap compiles and only shows on
        // screen. A root that is not a ConstraintLayout throws ClassCastException, and a missing
        // id passes null.
        return new PanelTextBinding((ConstraintLayout) root,
                root.findViewById(R.id.content),
                root.findViewById(R.id.label1),
                root.findViewById(R.id.label2),
                root.findViewById(R.id.label3),
                root.findViewById(R.id.label4),
                root.findViewById(R.id.label5),
                root.findViewById(R.id.label6));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
