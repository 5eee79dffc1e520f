/*
 * Runs the camera screen. inflateLayout creates the binding, and initView wraps the watermark
 * suit's GLCameraView in a CameraController, makes this activity the listener of both option
 * panels, and asks for permissions before CameraInitAction starts the camera. Photo-panel
 * callbacks open the template list, filter panel, team and album; video-panel callbacks start,
 * pause, resume and stop recording through the recorder and the renderer's renderState. A tap on
 * the watermark opens a single WatermarkDialog, and PoiResult and TextEditResult feed returned
 * places and text into it. The nested classes are small callbacks that hold the activity.
 */
package com.mivozo.camera.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import analytics.Analytics
import app.camera.control.ShootMode
import app.camera.ui.VideoSaver
import app.network.BitmapUtils
import app.pay.dialog2.ActivityResultHandler
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import app.ui.binding.CameraMainBinding
import app.watermark.WatermarkDialog
import app.watermark.WatermarkMapper
import watermark.BaseWatermarkView
import base.BaseActivity
import capture.CameraOptionListener
import capture.RecordOptionListener
import com.mivozo.camera.camera.CameraController
import com.mivozo.camera.home.ui.TabSwitchView
import com.mivozo.camera.team.TeamIntroActivity
import com.mivozo.camera.team.mine.MyTeamActivity
import app.team.TeamUtils
import com.mivozo.camera.watermark.MarkListActivity
import com.mivozo.camera.R
import watermark.WatermarkInfo
import com.melody.opengl.camerax.GLCameraView
import home.CameraInitAction
import home.CameraMode
import home.LocationListHandler
import home.PermissionMessageBuilder2
import home.PickerLauncher
import home.RefreshCameraAction
import home.ShutterAnimationAction
import home.StartRecordingAction
import home.WatermarkEditSaveHandler
import home.WatermarkSuitOffsetHandler
import kotlin.jvm.internal.Ref
import watermark.PropertyType

/**
 * The camera: a live preview under the watermark, photo and video panels, flash, zoom, lens switch and filters.
 * A tap on the watermark opens its edit sheet; the panels' entries open the templates, filters, team and album.
 */
class CameraActivity : BaseActivity(), CameraOptionListener, RecordOptionListener {
    /**
     * Set only in inflateLayout, which must run before initView and every callback here, since all
     * of them read it; earlier reads throw UninitializedPropertyAccessException.
     */
    lateinit var binding: CameraMainBinding
    /**
     * Set in initView. The record, lens and flash paths all go through it, so none of them may run
     * before initView.
     */
    lateinit var cameraXController: CameraController
    /**
     * Non-null while a sheet exists, which stops openWatermarkDialog from opening another.
     * PoiResult and TextEditResult reach it with ?., so a result that arrives with no sheet is
     * dropped.
     */
    var watermarkDialog: WatermarkDialog? = null
    /**
     * Cleared by resumeSession after a capture is handled.
     */
    var resumePending = false
    /**
     * The intent's "type" extra, 0 when absent, passed to the watermark suit as its watermark
     * type.
     */
    var photoType = 0
    /**
     * Mirrors the filter selector's visibility, so the back key and the filter entry agree on
     * whether the panel is open.
     */
    var filterPanelShown = false

    /** The place picked in the place list goes into the watermark. */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PoiResult(this))

    /** The text typed in the text editor goes into the watermark. */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TextEditResult(this))

    /** The template picked in the template list. */
    private val templateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(1, this))

    override fun inflateLayout(): View {
        // Inflated without a parent and bound here rather than in initView, so binding exists
        // before initView runs.
        binding = CameraMainBinding.bind(layoutInflater.inflate(R.layout.activity_camera, null, false))
        return binding.root
    }

    override fun initView() {
        photoType = intent.getIntExtra("type", 0)
        // The suit's background layout must be the GLCameraView; both the controller and the
        // filter selector drive this one view.
        val cameraView = binding.watermarkSuit.backgroundLayout as GLCameraView
        cameraXController = CameraController(this, cameraView)
        binding.takePhotoOptions.optionListener = this
        binding.recordOptions.onRecordOptionListener = this
        binding.tabSwitch.setOnModeSwitchListener(ModeSwitch(this))
        // A missing "mode" extra is null and matches neither check, which leaves the default tab
        // and lens.
        if (intent.getSerializableExtra("mode") == CameraMode.VIDEO) binding.tabSwitch.setMode(ShootMode.Mode_Video)
        // For a selfie start, the lens switch waits for the controller's onBound callback instead
        // of running now.
        if (intent.getSerializableExtra("mode") == CameraMode.SELFIE) cameraXController.onBound = { onSwitchCameraClick() }
        binding.flashButton.setOnClickListener(home.ActionClickListener(this, 0))
        binding.switchCameraButton.setOnClickListener { cameraXController.switchCamera(FlashStateCallback(this)) }
        binding.zoomText.setOnClickListener(app.subscribe.ui2.AgreeClickListener(3, this))
        binding.settingsButton.setOnClickListener(app.subscribe.ui2.ClickHandler(1, this))
        binding.filterButton.setOnClickListener { onTakePhoto() }
        // The filter is set to the selected type's enum ordinal, so reordering that enum changes
        // which filter each item applies.
        binding.filterSelector.setOnItemClickListener { _, type -> cameraView.filter = type.ordinal }
        binding.watermarkSuit.setWatermarkType(photoType)
        binding.watermarkSuit.setOnWatermarkViewClickListener { openWatermarkDialog(it.watermarkInfo) }
        HomeViewModel.getInstance().syncServerTime()
        // Only positive times are written, so a zero or negative value never reaches the
        // watermark.
        HomeViewModel.getInstance().time.observe(this) { if (it > 0) binding.watermarkSuit.setWatermarkTime(it) }
        cameraView.recorder.durationText.observe(this) { binding.timerText.text = it }
        // The camera is started only from CameraInitAction, which runs once the permission request
        // is granted.
        requestRecordPermissions(this, CameraInitAction(this))
    }

    override fun onResume() {
        // Both refreshes run on every resume, so a VIP change or a location permission granted
        // elsewhere shows when the user comes back.
        super.onResume()
        refreshUserInfo()
        updateLocationBanner()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the filter panel is open, back only closes it; a second back leaves the screen.
        if (filterPanelShown) {
            binding.filterSelector.isVisible = false
            filterPanelShown = false
            return
        }
        super.onBackPressed()
    }

    /** The watermark's edit sheet; only one at a time. */
    private fun openWatermarkDialog(info: WatermarkInfo) {
        if (watermarkDialog != null) return
        // The type and info are boxed in Ref holders, so LocationListHandler and
        // WatermarkEditSaveHandler each share one mutable cell rather than a copied value.
        val type = Ref.IntRef().apply { element = info.type }
        val infoRef = Ref.ObjectRef<WatermarkInfo>().apply { element = info }
        watermarkDialog = WatermarkDialog(this, WatermarkSuitOffsetHandler(this)).also {
            it.onDismissCallback = WatermarkEditSaveHandler(this, infoRef)
            it.showList(WatermarkMapper.toDisplayItems(info), ItemEditHandler(this), LocationListHandler(type, this))
        }
        // Logged only when a new sheet was built, not when one was already open.
        Analytics.logEvent("show", "page", "watermark_edit_dialog")
    }

    /** VIP state shown on the camera: the watermark refreshes for a VIP. */
    fun refreshUserInfo() {
        binding.watermarkSuit.refreshWatermarkLayout()
    }

    /** Shows the "no location service" notice while the place permission is missing. */
    fun updateLocationBanner() {
        val granted = PermissionHelper.hasPermissions(this, PermissionHelper.locationPermissions)
        // The overlay shows whenever hasPermissions reports the location permissions missing and
        // hides once they are granted.
        binding.overlayView.isVisible = !granted
    }

    /** The watermark as a picture, drawn over the recording. */
    fun captureForegroundBitmap() {
        val foreground = binding.watermarkSuit.foregroundLayout
        // A view not yet laid out has zero width or height; capturing is skipped then and the
        // previous overlay stays.
        if (foreground.width > 0 && foreground.height > 0) {
            cameraXController.setOverlayBitmap(BitmapUtils.captureView(foreground))
        }
    }

    override fun onShutterClick() {
        Analytics.logEvent("click", "btn", "ck_take_photo")
        // The trailing () invokes the action at once, after the event is logged.
        ShutterAnimationAction(this)()
    }

    override fun onWatermarkClick() {
        // The picked template comes back to the ActivityResultHandler registered for
        // templateLauncher.
        templateLauncher.launch(Intent(this, MarkListActivity::class.java))
    }

    /** The filter entry: the filter panel. */
    override fun onTakePhoto() {
        // Toggles rather than opens, so a second tap on the filter entry hides the panel.
        filterPanelShown = !filterPanelShown
        binding.filterSelector.isVisible = filterPanelShown
    }

    /** The team entry. */
    override fun onOptionClick() {
        // A stored team leads to My team; without one, the intro signs in first.
        if (TeamUtils.currentTeamUser()?.teamInfo != null) MyTeamActivity.TeamLauncher.start(this, false)
        else startActivity(Intent(this, TeamIntroActivity::class.java))
    }

    /** The album entry. */
    override fun onOptionClicked() {
        // A new PickerLauncher is built and invoked on every tap.
        PickerLauncher(this)()
    }

    override fun onSwitchCameraClick() {
        // FlashStateCallback then shows or hides the flash button for the new lens.
        cameraXController.switchCamera(FlashStateCallback(this))
    }

    override fun onStartRecord(started: () -> Unit) {
        // Permissions are checked again on every start, so one revoked in the meantime is asked
        // for before StartRecordingAction runs with started.
        requestRecordPermissions(this) { StartRecordingAction(this, started)() }
    }

    override fun onStopRecord(stopped: () -> Unit) {
        val recorder = cameraXController.cameraView.recorder
        // onCaptured is set before recording goes false, so it is in place before the recorder is
        // told to stop. VideoSaver gets the file's path, and resumeSession runs after the handler.
        recorder.onCaptured = { uri -> VideoSaver(cameraXController, UriSelectedHandler(this) { resumeSession(this) })(uri.path) }
        recorder.recording = false
        // a stop ends a pause: the renderer runs again for the next recording
        if (cameraXController.cameraView.renderer.renderState == 5) onResumeRecord()
        stopped()
        // the flash comes back unless the camera says it has none
        setFlashVisible(this, cameraXController.camera?.cameraInfo?.hasFlashUnit() != false)
    }

    override fun onPauseRecord() {
        // 5 is the paused value that onStopRecord checks for.
        cameraXController.cameraView.renderer.renderState = 5
    }

    override fun onResumeRecord() {
        // 4 is the value that both a resume and a stop from pause restore.
        cameraXController.cameraView.renderer.renderState = 4
    }

    /** Switches the panels with the photo/video tabs. */
    class ModeSwitch(private val activity: CameraActivity) : TabSwitchView.ModeSwitchListener {
        override fun onModeChanged(newMode: ShootMode?) {
            // A null mode counts as photo and shows the photo panel.
            val video = newMode == ShootMode.Mode_Video
            activity.binding.recordOptions.isVisible = video
            activity.binding.takePhotoOptions.isVisible = !video
        }
    }

    /** The zoom text shows the ratio the camera took. */
    class ZoomChangedCallback(private val activity: CameraActivity) : (Float) -> Unit {
        override fun invoke(ratio: Float) {
            // One decimal in the default locale: a ratio of 2.456 shows as "2.5x".
            activity.binding.zoomText.text = "%.1fx".format(ratio)
        }
    }

    /** After a lens switch: the flash button shows only where the camera has one. */
    class FlashStateCallback(private val activity: CameraActivity) : (Boolean, Boolean) -> Unit {
        override fun invoke(torchOn: Boolean, torchSupported: Boolean) {
            // Makes the same updates as PhotoFlashCallback, in the other order.
            setFlashVisible(activity, torchSupported)
            activity.binding.flashButton.isActivated = torchOn
        }
    }

    /** After a flash tap: the button shows the torch state. */
    class PhotoFlashCallback(private val activity: CameraActivity) : (Boolean, Boolean) -> Unit {
        override fun invoke(torchOn: Boolean, torchSupported: Boolean) {
            activity.binding.flashButton.isActivated = torchOn
            setFlashVisible(activity, torchSupported)
        }
    }

    /** The place picked in the place list goes into the edit sheet, as the save page does. */
    class PoiResult(private val activity: CameraActivity) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // Only an OK result carrying a "poi" string changes anything. manualLocationEnabled is
            // set through the class, so it applies to every watermark view and not just this
            // sheet.
            if (result.resultCode != Activity.RESULT_OK) return
            val poi = result.data?.getStringExtra("poi") ?: return
            BaseWatermarkView.manualLocationEnabled = true
            activity.watermarkDialog?.updateItem(
                PropertyType.Location, activity.binding.watermarkSuit.getValueByType(PropertyType.Location, poi), true
            )
        }
    }

    /** The text typed in the text editor goes into the edit sheet, as the save page does. */
    class TextEditResult(private val activity: CameraActivity) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            val data = result.data ?: return
            // Needs both an OK result and a true "modified" flag, so an edit that changed nothing
            // is ignored.
            if (result.resultCode != Activity.RESULT_OK || !data.getBooleanExtra("modified", false)) return
            // A missing "type" falls back to Remark. An index outside PropertyType.entries throws
            // IndexOutOfBoundsException.
            val type = PropertyType.entries[data.getIntExtra("type", PropertyType.Remark.ordinal)]
            // A missing value becomes empty text.
            val value = data.getStringExtra("value") ?: ""
            activity.watermarkDialog?.updateItem(type, activity.binding.watermarkSuit.getValueByType(type, value), null)
        }
    }

    object CameraStarter {
        /**
         * Delegates to the companion's start, which opens the camera with type 0.
         */
        @JvmStatic
        fun start(context: Context) = CameraActivity.start(context)
    }

    object Launcher {
        /**
         * Sets both extras that initView reads, plus the caller's flags.
         */
        @JvmStatic
        fun launch(context: Context, flags: Int, mode: CameraMode, type: Int) {
            context.startActivity(Intent(context, CameraActivity::class.java).addFlags(flags).putExtra("mode", mode).putExtra("type", type))
        }
    }

    companion object {
        /**
         * Same as start with type 0.
         */
        @JvmStatic
        fun start(context: Context) = start(context, 0)

        @JvmStatic
        fun start(context: Context, type: Int) {
            // Sends no "mode" extra, so initView keeps the default tab and lens.
            context.startActivity(Intent(context, CameraActivity::class.java).putExtra("type", type))
        }

        @JvmStatic
        fun setFlashVisible(activity: CameraActivity, visible: Boolean) {
            activity.binding.flashButton.isVisible = visible
        }

        /** Runs [onGranted] once the camera, microphone and storage permissions are granted. */
        @JvmStatic
        fun requestRecordPermissions(activity: CameraActivity, onGranted: () -> Unit) {
            // Both initView and onStartRecord come through here. onGranted and RefreshCameraAction
            // are packed into one PermissionRequest together with the camera and audio permission
            // lists.
            PermissionHelper.request(
                activity,
                PermissionRequest(PermissionHelper.cameraPermissions + PermissionHelper.audioPermissions, onGranted, RefreshCameraAction(activity)),
                PermissionMessageBuilder2(activity),
                true
            )
        }

        /** Back to the live preview after a capture was handled. */
        @JvmStatic
        fun resumeSession(activity: CameraActivity) {
            // Marks that no capture is waiting; hiding the shutter background then uncovers the
            // preview.
            activity.resumePending = false
            activity.binding.shutterBackground.visibility = View.GONE
        }
    }
}
