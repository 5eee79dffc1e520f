/*
 * Inflates activity_watermark_save and keeps typed references to its ConstraintLayout root, an
 * image, three FontTextViews, a plain view and a WatermarkSuitView. inflate is the only factory;
 * it looks up each child by ID and passes them to the constructor by position. getRoot returns the
 * root, which stays detached until the caller attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.mivozo.camera.watermark.ui.WatermarkSuitView;
import com.product.base.ui.FontTextView;

public final class WatermarkSuitBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Typed as WatermarkSuitView, so the view with ID watermark_suit must be that class, or
     * inflate throws ClassCastException.
     */
    @NonNull
    public final WatermarkSuitView watermarkSuit;

    public WatermarkSuitBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView avatar,
                                @NonNull FontTextView nameText,
                                @NonNull FontTextView titleText,
                                @NonNull FontTextView subtitleText,
                                @NonNull View divider,
                                @NonNull WatermarkSuitView watermarkSuit) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.watermarkSuit = watermarkSuit;
    }

    @NonNull
    public static WatermarkSuitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and the root's layout_* attributes are ignored.
        View root = inflater.inflate(R.layout.activity_watermark_save, null, false);
        // Mapping by position: iv_back goes to avatar, btn_save to nameText, btn_share to
        // titleText, tv_watermark to subtitleText, status_bar_space to divider and watermark_suit
        // to watermarkSuit. The three FontTextView arguments could be reordered without a compile
        // error, swapping those fields.
        return new WatermarkSuitBinding((ConstraintLayout) root, root.findViewById(R.id.iv_back),
                root.findViewById(R.id.btn_save), root.findViewById(R.id.btn_share),
                root.findViewById(R.id.tv_watermark), root.findViewById(R.id.status_bar_space),
                root.findViewById(R.id.watermark_suit));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
