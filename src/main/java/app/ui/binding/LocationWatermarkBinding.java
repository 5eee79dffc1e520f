/*
 * Holds the views of the scene watermark layout. inflate builds the view tree, then the private
 * constructor looks up the time, address, coordinate and remark text views once, so callers set
 * text through the fields without searching again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the scene watermark (layout_watermark_scene): time, place, coordinate and remark. */
public final class LocationWatermarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCoordinate;
    @NonNull
    public final TextView tvRemark;

    /**
     * Each id must exist under root, because findViewById returns null for an id that is not
     * there.
     */
    private LocationWatermarkBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
        tvTime = root.findViewById(R.id.tv_time);
        tvAddress = root.findViewById(R.id.tv_address);
        tvCoordinate = root.findViewById(R.id.tv_coordinate);
        tvRemark = root.findViewById(R.id.tv_remark);
    }

    @NonNull
    public static LocationWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which the cast below
        // needs; attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.layout_watermark_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LocationWatermarkBinding((LinearLayoutCompat) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
