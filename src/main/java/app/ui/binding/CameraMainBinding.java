/*
 * Holds typed references to the camera screen's root ConstraintLayout and twenty child views. The
 * static bind looks up every child once by id on a root that is already inflated, and passes them
 * in constructor order. Afterwards callers reach the views through the public final fields and the
 * root through getRoot, with no further lookups. There is no inflate method, so the caller handles
 * inflation and attaches the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivozo.camera.R;
import com.mivozo.camera.filter.FilterSelectorView;
import com.mivozo.camera.home.ui.RecordOptionView;
import com.mivozo.camera.home.ui.TabSwitchView;
import com.mivozo.camera.home.ui.TakePhotoOptionView;
import com.mivozo.camera.watermark.ui.WatermarkSuitView;

public final class CameraMainBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    /**
     * Receives the view with id filter_click_placeholder.
     */
    @NonNull
    public final AppCompatImageView filterButton;
    @NonNull
    public final AppCompatImageView flashButton;
    /**
     * Receives the view with id line.
     */
    @NonNull
    public final View gridView;
    @NonNull
    public final FilterSelectorView filterSelector;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final RadioGroup modeGroup;
    /**
     * The same object as the View passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from id tv_no_location_service. It is typed as a plain View, so bind makes no class
     * check for it.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatImageView settingsButton;
    @NonNull
    public final RecordOptionView recordOptions;
    @NonNull
    public final AppCompatImageView switchCameraButton;
    @NonNull
    public final TabSwitchView tabSwitch;
    /**
     * Looked up from stub_no_location_service. After inflate() a ViewStub removes itself from the
     * tree, so this reference then points to a detached stub, and the inflated content is the view
     * that inflate() returns.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final TakePhotoOptionView takePhotoOptions;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView zoomText;
    /**
     * Receives the view with id tv_time, while timerText receives tv_duration.
     */
    @NonNull
    public final TextView exposureText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final View shutterBackground;
    @NonNull
    public final WatermarkSuitView watermarkSuit;

    /**
     * Parameters follow the lookup order used in bind, not the order in which the fields are
     * declared. Several parameters share a type, so a swapped pair still compiles.
     */
    public CameraMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider, @NonNull RadioGroup modeGroup,
                              @NonNull TabSwitchView tabSwitch, @NonNull View bottomDivider, @NonNull TextView timerText,
                              @NonNull AppCompatImageView flashButton, @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView settingsButton,
                              @NonNull AppCompatImageView switchCameraButton, @NonNull LinearLayout optionsLayout, @NonNull RecordOptionView recordOptions,
                              @NonNull FilterSelectorView filterSelector, @NonNull View overlayView, @NonNull ViewStub stubView,
                              @NonNull TakePhotoOptionView takePhotoOptions, @NonNull View shutterBackground, @NonNull TextView zoomText,
                              @NonNull TextView exposureText, @NonNull View gridView, @NonNull WatermarkSuitView watermarkSuit) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.modeGroup = modeGroup;
        this.tabSwitch = tabSwitch;
        this.bottomDivider = bottomDivider;
        this.timerText = timerText;
        this.flashButton = flashButton;
        this.filterButton = filterButton;
        this.settingsButton = settingsButton;
        this.switchCameraButton = switchCameraButton;
        this.optionsLayout = optionsLayout;
        this.recordOptions = recordOptions;
        this.filterSelector = filterSelector;
        this.overlayView = overlayView;
        this.stubView = stubView;
        this.takePhotoOptions = takePhotoOptions;
        this.shutterBackground = shutterBackground;
        this.zoomText = zoomText;
        this.exposureText = exposureText;
        this.gridView = gridView;
        this.watermarkSuit = watermarkSuit;
    }

    /** Binds the camera screen (activity_camera). */
    @NonNull
    public static CameraMainBinding bind(@NonNull View root) {
        // Each findViewById searches root and its descendants and returns the first match, or null
        // when no view has that id; that null is stored as is. The result's type is inferred from
        // the parameter, so a view of another class throws ClassCastException here. A root that is
        // not a ConstraintLayout throws the same exception.
        return new CameraMainBinding((ConstraintLayout) root, root.findViewById(R.id.camera_top),
                root.findViewById(R.id.camera_mode_scroller), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.bottom_layout), root.findViewById(R.id.tv_duration), root.findViewById(R.id.iv_flash),
                root.findViewById(R.id.filter_click_placeholder), root.findViewById(R.id.iv_setting),
                root.findViewById(R.id.iv_reverse), root.findViewById(R.id.option_layout), root.findViewById(R.id.record_video),
                root.findViewById(R.id.rv_filter_selector), root.findViewById(R.id.tv_no_location_service),
                root.findViewById(R.id.stub_no_location_service), root.findViewById(R.id.take_photo),
                root.findViewById(R.id.view_shutter_animation), root.findViewById(R.id.tv_zoom_ratio),
                root.findViewById(R.id.tv_time), root.findViewById(R.id.line), root.findViewById(R.id.watermark_suit));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
