/*
 * Binds layout_watermark_patrol, whose root is a LinearLayoutCompat. inflate builds the tree and
 * may attach it, bind collects eight children by id, and the public final fields then serve later
 * updates without repeated lookups.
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

public final class LabelRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvManager;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final ConstraintLayout clTime;
    /**
     * bind casts the inflated root to LinearLayoutCompat, so a layout whose root is another class
     * throws ClassCastException there.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The order is root, content layout, divider, then the labels.
     */
    public LabelRowBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ConstraintLayout clTime, @NonNull View divider,
                            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView label3,
                            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView label6) {
        this.rootLayout = rootLayout;
        this.clTime = clTime;
        this.divider = divider;
        this.tvContent = tvContent;
        this.tvManager = tvManager;
        this.label3 = label3;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
        this.label6 = label6;
    }

    @NonNull
    public static LabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind. The parent
        // still supplies that root's LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_patrol, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelRowBinding bind(@NonNull View root) {
        // Ids map by position, in this order: cl_time, divider, tv_content, tv_manager, label3,
        // tv_address, tv_remark, label6. Each fills the field with the matching name. The six text
        // views share a type, so a swap among them compiles and only shows on screen, and an id
        // that is not found passes null.
        return new LabelRowBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.cl_time),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_manager),
                root.findViewById(R.id.label3),
                root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_remark),
                root.findViewById(R.id.label6));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
