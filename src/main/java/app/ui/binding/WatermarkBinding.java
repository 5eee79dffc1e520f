/*
 * Carries the attendance watermark's views as fields. The caller finds each view under the root
 * and passes them all to the public constructor, which only stores them. The address and time rows
 * are ConstraintLayouts, so a whole row can be shown, hidden or measured through clAddress or
 * clTime, while the text views inside it are set one by one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the attendance watermark (layout_watermark_attendance); TimeLocationWatermarkView looks its views up. */
public final class WatermarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final ConstraintLayout clAddress;
    @NonNull
    public final ConstraintLayout clTime;
    /**
     * This field is typed only as View, so any view class in the layout fits. Without a cast, only
     * View-level calls such as visibility are available.
     */
    @NonNull
    public final View imIconLocation;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvCoordinate;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvWeek;

    /**
     * No lookups or checks happen here, so each argument must already be a view under root.
     */
    public WatermarkBinding(@NonNull LinearLayoutCompat root, @NonNull ConstraintLayout clAddress,
                            @NonNull ConstraintLayout clTime, @NonNull View imIconLocation,
                            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCoordinate,
                            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRemark,
                            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeek) {
        this.root = root;
        this.clAddress = clAddress;
        this.clTime = clTime;
        this.imIconLocation = imIconLocation;
        this.tvAddress = tvAddress;
        this.tvCoordinate = tvCoordinate;
        this.tvDate = tvDate;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
