/*
 * Gives typed access to the altitude watermark's views, found by id once under its
 * LinearLayoutCompat root. inflate is the only way to make one, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the altitude watermark (layout_watermark_altitude): time, date, weekday, place and the altitude scale. */
public final class AddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivAltitude;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final Group groupAltitude;

    /**
     * Each field is looked up by id under root; clRoot and groupAltitude are views inside that
     * root, not the root itself.
     */
    private AddressBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
        tvTime = root.findViewById(R.id.tv_time);
        tvDate = root.findViewById(R.id.tv_date);
        tvWeek = root.findViewById(R.id.tv_week);
        tvLocation = root.findViewById(R.id.tv_location);
        clRoot = root.findViewById(R.id.cl_root);
        ivAltitude = root.findViewById(R.id.iv_altitude);
        tvLimit = root.findViewById(R.id.tv_limit);
        groupAltitude = root.findViewById(R.id.group_altitude);
    }

    @NonNull
    public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the root's layout params;
        // the root is then added by hand only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_watermark_altitude, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayoutCompat, or it throws
        // ClassCastException.
        return new AddressBinding((LinearLayoutCompat) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
