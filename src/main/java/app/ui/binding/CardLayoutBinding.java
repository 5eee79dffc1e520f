package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout rooted at a LinearLayoutCompat, with an image, a frame, a content
 * layout and three text views. Each field is declared non-null and is set once in the constructor.
 */
public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public CardLayoutBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
                              @NonNull TextView titleView, @NonNull LinearLayoutCompat contentLayout, @NonNull TextView subtitleView, @NonNull TextView descriptionView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    /**
     * getRoot returns the outer linear layout, so this is the view to attach to a parent or set as
     * content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
