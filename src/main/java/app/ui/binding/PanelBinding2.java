/*
 * Wraps an already inflated photo panel. bind hands the panel's root to the private constructor,
 * which looks up the shutter image and four Group entries once. A Group sets the visibility of all
 * the views it references in a ConstraintLayout, so each entry is shown or hidden as one unit
 * through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the photo panel (layout_take_photo_option): shutter and the watermark, filter, team and album entries. */
public final class PanelBinding2 implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivShutter;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupFilter;
    @NonNull
    public final Group groupTeam;
    @NonNull
    public final Group groupPhotoAlbum;

    /**
     * root is kept as a plain View, so nothing here assumes which layout class the panel's root
     * is.
     */
    private PanelBinding2(@NonNull View root) {
        this.root = root;
        ivShutter = root.findViewById(R.id.iv_shutter);
        groupWatermark = root.findViewById(R.id.group_watermark);
        groupFilter = root.findViewById(R.id.group_filter);
        groupTeam = root.findViewById(R.id.group_team);
        groupPhotoAlbum = root.findViewById(R.id.group_photo_album);
    }

    @NonNull
    public static PanelBinding2 bind(@NonNull View root) {
        return new PanelBinding2(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
