/*
 * Binds layout_watermark_meeting. inflate creates the tree and may attach it, and bind fetches
 * eight children by id and passes them to the constructor. The public final fields then serve
 * later updates without repeated lookups.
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

/**
 * Holds an inner content ConstraintLayout, a divider and six labels in a ConstraintLayout root.
 * Both the root and clTime are ConstraintLayouts, so passing them in swapped order still
 * compiles.
 */
public final class GridLabelBinding implements ViewBinding {
    /**
     * Filled from cl_time. bind searches the whole tree from the root, so the labels are found
     * whether or not they sit inside this layout.
     */
    @NonNull
    public final ConstraintLayout clTime;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvPeopleNumber;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The order is root, content layout, divider, then the labels.
     */
    public GridLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clTime,
                             @NonNull View divider, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvDate,
                             @NonNull AppCompatTextView tvPeopleNumber, @NonNull AppCompatTextView tvContent,
                             @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark) {
        this.rootLayout = rootLayout;
        this.clTime = clTime;
        this.divider = divider;
        this.tvTime = tvTime;
        this.tvDate = tvDate;
        this.tvPeopleNumber = tvPeopleNumber;
        this.tvContent = tvContent;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
    }

    @NonNull
    public static GridLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // casts. The parent still shapes that root's LayoutParams.
        View root = inflater.inflate(R.layout.layout_watermark_meeting, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridLabelBinding bind(@NonNull View root) {
        // Arguments follow constructor order, and each id, from cl_time through tv_remark, fills
        // the field with the matching name. The six text arguments at the end share one type, so a
        // swap among them still compiles. An id that is not found passes null.
        return new GridLabelBinding((ConstraintLayout) root,
                root.findViewById(R.id.cl_time),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_people_number),
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_remark));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
