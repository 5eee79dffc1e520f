package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.mivozo.camera.watermark.ui.WaterMarkShowAreaView;

/**
 * The root is a plain View, not a layout class: the background stub, the watermark layer above it and
 * the hint that the watermark can be edited.
 */
public final class WatermarkAreaBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ViewStub watermarkBackground;
    @NonNull
    public final WaterMarkShowAreaView watermarkForeground;
    @NonNull
    public final TextView tvShadow;

    public WatermarkAreaBinding(@NonNull View rootView, @NonNull ViewStub watermarkBackground, @NonNull WaterMarkShowAreaView watermarkForeground, @NonNull TextView tvShadow ){
        this.rootView = rootView;
        this.watermarkBackground = watermarkBackground;
        this.watermarkForeground = watermarkForeground;
        this.tvShadow = tvShadow;
    }

    @NonNull
    public static WatermarkAreaBinding bind(@NonNull View rootView) {
        return new WatermarkAreaBinding(rootView, rootView.findViewById(R.id.watermark_background),
                rootView.findViewById(R.id.watermark_foreground), rootView.findViewById(R.id.tv_shadow));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
