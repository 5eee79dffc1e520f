/*
 * Holds typed references to the views of an already-inflated layout so callers reach them through
 * fields instead of repeated lookups. bind is the only factory here, and getRoot hands back the
 * same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * Every field is final and set once in the constructor, so a binding never points at different
 * views later.
 */
public final class AvatarInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView dateText;

    @NonNull
    public final FontTextView countText;

    public AvatarInfoBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView imageView,
                             @NonNull ShapeableImageView avatar,
                             @NonNull FontTextView nameText,
                             @NonNull FontTextView titleText,
                             @NonNull FontTextView dateText,
                             @NonNull FontTextView countText) {
        this.root = root;
        this.imageView = imageView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @NonNull
    public static AvatarInfoBinding bind(@NonNull View view) {
        // The cast throws ClassCastException unless the view passed in is the layout's
        // ConstraintLayout root itself, not a child or a wrapper.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each child is found once under the root by resource ID and passed in constructor order.
        // iv_header becomes imageView and tv_member_number becomes countText.
        return new AvatarInfoBinding(root, root.findViewById(R.id.iv_header), root.findViewById(R.id.avatar), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_member_number));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
