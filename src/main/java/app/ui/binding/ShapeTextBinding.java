/*
 * Binds the views of an already-inflated layout: a ShapeableImageView avatar and four FontTextView
 * fields for name, title, date and count. bind casts the given view to the ConstraintLayout root
 * and finds each child by ID; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

public final class ShapeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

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

    public ShapeTextBinding(@NonNull ConstraintLayout root,
                            @NonNull ShapeableImageView avatar,
                            @NonNull FontTextView nameText,
                            @NonNull FontTextView titleText,
                            @NonNull FontTextView dateText,
                            @NonNull FontTextView countText) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View view) {
        // The view passed in must be the layout's root ConstraintLayout, or the cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // IDs map by position: avatar, tv_name, tv_title, tv_date, then tv_member_number, which
        // becomes countText. Because the four text fields share a type, reordering these would
        // swap them without a compile error.
        return new ShapeTextBinding(root, root.findViewById(R.id.avatar), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_member_number));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
