/*
 * Holds a root ConstraintLayout, a nested container, three AppCompatImageView icons and an overlay
 * view. There is no bind or inflate, so whoever creates it must look the views up and pass them to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final View overlay;

    public IconGroupBinding(@NonNull ConstraintLayout root,
                            @NonNull ConstraintLayout container,
                            @NonNull AppCompatImageView iconOne,
                            @NonNull AppCompatImageView iconTwo,
                            @NonNull AppCompatImageView iconThree,
                            @NonNull View overlay) {
        this.root = root;
        this.container = container;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
