/*
 * Wraps one inflated team photo record. bind passes the row's root to the private constructor,
 * which looks up the avatar, name, time, location icon, location text and the nested photo list
 * once. The code that fills a row then reaches them through fields instead of searching each time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of one team photo record (item_record): the member, the place, the time and a strip of photos. */
public final class PhotoRecordBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final RecyclerView pager;

    private PhotoRecordBinding(@NonNull View root) {
        this.root = root;
        avatar = root.findViewById(R.id.avatar);
        nameText = root.findViewById(R.id.tv_name);
        timeText = root.findViewById(R.id.tv_time);
        locationIcon = root.findViewById(R.id.iv_address);
        locationText = root.findViewById(R.id.tv_address);
        // pager is the RecyclerView under the id rv. It shows nothing until the code that fills
        // the row gives it an adapter and a layout manager.
        pager = root.findViewById(R.id.rv);
    }

    @NonNull
    public static PhotoRecordBinding bind(@NonNull View root) {
        return new PhotoRecordBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
