/*
 * Binds layout_watermark_brand. inflate creates the tree and may add it to a parent, then bind
 * collects six children by id into final fields, and getRoot returns the LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final ImageView brandIm;
    @NonNull
    public final FrameLayout selectIm;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LinearLayoutCompat contact;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView titleView;

    public CardLayoutBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ImageView brandIm, @NonNull FrameLayout selectIm,
                              @NonNull TextView titleView, @NonNull LinearLayoutCompat contact, @NonNull TextView tvTime, @NonNull TextView tvAddress) {
        this.rootLayout = rootLayout;
        this.brandIm = brandIm;
        this.selectIm = selectIm;
        this.titleView = titleView;
        this.contact = contact;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which bind needs for its cast. The parent still supplies the LayoutParams that the
        // root's layout attributes describe.
        View root = inflater.inflate(R.layout.layout_watermark_brand, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View root) {
        // The lookups go into the constructor by position: brand_im, select_im, title (stored as
        // titleView), contact, tv_time and tv_address. A missing id puts null in its field.
        return new CardLayoutBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.brand_im),
                root.findViewById(R.id.select_im),
                root.findViewById(R.id.title),
                root.findViewById(R.id.contact),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_address));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
