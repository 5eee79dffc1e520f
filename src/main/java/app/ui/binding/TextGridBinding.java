/*
 * Binds layout_watermark_property. inflate builds the tree and may attach it, then bind looks up
 * the seven labels once by id. The fields then serve later updates with no further lookups.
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
public final class TextGridBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvArea;
    @NonNull
    public final AppCompatTextView tvManager;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvCompany;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The labels are passed in display order after the root. They all share one type, so a swap
     * compiles without error.
     */
    public TextGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvContent,
                            @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvAddress,
                            @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvCompany) {
        this.rootLayout = rootLayout;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.tvArea = tvArea;
        this.tvManager = tvManager;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
        this.tvCompany = tvCompany;
    }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // casts. The parent still supplies LayoutParams from the root's layout attributes.
        View root = inflater.inflate(R.layout.layout_watermark_property, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; addView on a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextGridBinding bind(@NonNull View root) {
        // Ids fill the fields with matching names, in this order: tv_time, tv_content, tv_area,
        // tv_manager, tv_address, tv_remark, tv_company. SevenLabelBinding takes its labels in a
        // different order, so code moved between the two must follow each constructor. An id not
        // in the tree passes null, and a root of another class throws ClassCastException.
        return new TextGridBinding((ConstraintLayout) root,
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_area),
                root.findViewById(R.id.tv_manager),
                root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_remark),
                root.findViewById(R.id.tv_company));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
