/*
 * Holds the toolbar's views: the spacer, back image, title, right-button container and its image.
 * bind finds each once under a given root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;

/** Binding of the pay pages' toolbar (pay_toolbar_layout), read from the AIToolBar it is inflated into. */
public final class PayToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View statusbarSpace;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout rightBtnContainer;
    @NonNull
    public final ImageView btnImage;

    private PayToolbarLayoutBinding(@NonNull View root) {
        this.root = root;
        statusbarSpace = root.findViewById(R.id.statusbarSpace);
        backImage = root.findViewById(R.id.backImage);
        titleText = root.findViewById(R.id.titleText);
        rightBtnContainer = root.findViewById(R.id.rightBtnContainer);
        // btnImage is searched from root, not from rightBtnContainer, so it is found wherever it
        // sits under root.
        btnImage = root.findViewById(R.id.btnImage);
    }

    @NonNull
    public static PayToolbarLayoutBinding bind(@NonNull View root) {
        return new PayToolbarLayoutBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
