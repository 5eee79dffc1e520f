/*
 * Wraps an inflated video panel. bind hands its root to the private constructor, which looks up
 * the shutter, the pause image and label, and three Groups for the watermark, switch camera and
 * pause entries. Each Group shows or hides its referenced views together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the video panel (layout_record_option): shutter, pause, switch camera and watermark. */
public final class RecordOptionBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivShutter;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupSwitch;
    @NonNull
    public final Group groupPause;
    @NonNull
    public final ImageView ivPause;
    @NonNull
    public final TextView tvPause;

    private RecordOptionBinding(@NonNull View root) {
        this.root = root;
        ivShutter = root.findViewById(R.id.iv_shutter);
        groupWatermark = root.findViewById(R.id.group_watermark);
        groupSwitch = root.findViewById(R.id.group_switch);
        groupPause = root.findViewById(R.id.group_pause);
        // ivPause and tvPause are exposed as well as groupPause, so code can change the pause
        // image and text while the group only governs visibility.
        ivPause = root.findViewById(R.id.iv_pause);
        tvPause = root.findViewById(R.id.tv_pause);
    }

    @NonNull
    public static RecordOptionBinding bind(@NonNull View root) {
        return new RecordOptionBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
