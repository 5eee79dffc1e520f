/*
 * Binds layout_watermark_engineering. inflate builds the tree and may add it to a parent, then
 * bind looks up each label once by id. Callers then update the labels through the fields with no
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

/**
 * Holds seven labels in a ConstraintLayout root. Every field is declared non-null.
 */
public final class SevenLabelBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvArea;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvManager;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The labels are passed in display order after the root. They all share one type, so a swapped
     * pair compiles without error and only shows on screen.
     */
    public SevenLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvTitle,
                              @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvArea,
                              @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvManager,
                              @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvManager = tvManager;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
    }

    @NonNull
    public static SevenLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // casts. The parent still supplies LayoutParams from the root's layout attributes.
        View root = inflater.inflate(R.layout.layout_watermark_engineering, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; addView on a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SevenLabelBinding bind(@NonNull View root) {
        // Ids fill the fields with matching names, in this order: tv_title, tv_time, tv_area,
        // tv_content, tv_manager, tv_address, tv_remark. An id that is not in the tree passes null
        // to the constructor. A root of another class throws ClassCastException.
        return new SevenLabelBinding((ConstraintLayout) root,
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_area),
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_manager),
                root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_remark));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
