package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.watermark.ui.WaterMarkShowAreaView;

/**
 * The root is a plain View, not a layout class. The ViewStub argument is not kept, so only the
 * root and the inflated area remain reachable.
 */
public final class WatermarkAreaBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final WaterMarkShowAreaView watermarkArea;

    public WatermarkAreaBinding(@NonNull View rootView, @NonNull ViewStub watermarkStub, @NonNull WaterMarkShowAreaView watermarkArea ){
        this.rootView = rootView;
        this.watermarkArea = watermarkArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
