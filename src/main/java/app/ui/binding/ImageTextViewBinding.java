/*
 * Inflates activity_team_intro detached from any parent and keeps its ConstraintLayout root
 * together with a title, an image, a divider and a subtitle text; getRoot returns that root for
 * the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.product.base.ui.FontTextView;

public final class ImageTextViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final FontTextView subtitleText;

    public ImageTextViewBinding(@NonNull ConstraintLayout root,
                                @NonNull FontTextView titleText,
                                @NonNull ImageView imageView,
                                @NonNull View divider,
                                @NonNull FontTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Casting right after inflation requires the layout's top element to be a
        // ConstraintLayout. With a null parent, its layout_* attributes are not applied.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_team_intro, null, false);
        // Arguments are positional: title becomes titleText, iv_back becomes imageView, divider
        // stays divider and tv_title becomes subtitleText.
        return new ImageTextViewBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.divider), root.findViewById(R.id.tv_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
