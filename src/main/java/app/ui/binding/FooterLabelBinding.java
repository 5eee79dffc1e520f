/*
 * Binds layout_watermark_custom. inflate builds the view tree and may add it to a parent, bind
 * gathers a divider and six text labels by id, and the fields then give direct access with no
 * further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class FooterLabelBinding implements ViewBinding {
    @NonNull
    public final View divider;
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

    public FooterLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull AppCompatTextView label1,
                               @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4,
                               @NonNull AppCompatTextView label5, @NonNull AppCompatTextView label6) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @NonNull
    public static FooterLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root, which bind casts. The
        // parent still provides LayoutParams for that root.
        View root = inflater.inflate(R.layout.layout_watermark_custom, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; calling addView on a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterLabelBinding bind(@NonNull View root) {
        // Ids label1 to label6 map one to one, in order, onto fields of the same names. All six
        // share one type, so a swap in this list compiles and only shows on screen. A root that is
        // not a ConstraintLayout throws ClassCastException.
        return new FooterLabelBinding((ConstraintLayout) root,
                root.findViewById(R.id.divider),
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
