/*
 * Shows an image picked elsewhere under a watermark overlay, lets the user edit the tapped
 * watermark's items in a dialog, and saves or shares a capture of the overlay. The image Uri is
 * read from the launching intent in onCreate before super.onCreate runs. Times published by
 * HomeViewModel are pushed both into the overlay and into the open dialog. onResume either fills
 * location fields from stored preferences or starts a LocationCoordinator, depending on
 * permissions. saveAction and shre use the same capture-rotate-save path, and shre then offers the
 * saved Uri to a share chooser.
 */
package com.mivozo.camera.watermark

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.clicks.ActivityClickListener
import com.bumptech.glide.Glide
import com.mivozo.camera.home.HomeViewModel
import com.mivozo.camera.team.UploadViewModel
import com.product.base.R
import app.config.AppConfig
import app.ui.binding.WatermarkSuitBinding
import app.watermark.WatermarkDialog
import app.watermark.WatermarkMapper
import app.watermark.ui.ActivityRefreshCallback
import base.BaseActivity
import app.watermark.ui.LocationItemFilter
import app.watermark.ui.LocationResultHandler
import app.watermark.ui.PoiResultCallback
import app.watermark.ui.TextEditResultCallback
import app.watermark.ui.ObjectRefStringAssigner
import app.watermark.ui.ObjectRefStringSetter
import app.watermark.ui.WatermarkClickHandler
import app.watermark.ui.WatermarkEditDispatcher
import app.watermark.ui.WatermarkOffsetListener
import app.watermark.ui.WatermarkSuitUpdater
import app.watermark.ui.WatermarkTypeResultCallback
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import location.LocationCoordinator
import app.ui.NoticeBackClickListener
import app.permission.PermissionExtInfo
import app.permission.PermissionHelper
import app.prefs2.PrefsStore
import title.TitleClickListener
import app.network.BitmapUtils
import app.network.ScreenUtils
import watermark.PropertyType
import watermark.WatermarkInfo

/**
 * 水印编辑保存页 Activity
 */
class WatermarkSaveActivity : BaseActivity() {
    /**
     * Lateinit, so reading it before onCreate throws; when the intent has no "extra_image" it
     * holds Uri.EMPTY instead.
     */
    lateinit var imageUri: Uri;
    private val uploadViewModel: UploadViewModel by viewModels()
    /**
     * Stays -1 until the suit reports a type; -1 and unlisted types get the abbreviated weekday
     * format in the time observer.
     */
    var curWatermarkType = -1
    /**
     * Once set, further watermark taps open no new dialog, and each positive time update is
     * forwarded to this dialog.
     */
    var watermarkDialog: WatermarkDialog? = null


    /**
     * Lazy, so the binding is inflated on first access, normally from inflateLayout, and the same
     * instance is reused afterwards.
     */
    val binding by lazy { WatermarkSuitBinding.inflate(layoutInflater) }
    override fun inflateLayout(): View? {

        // 禁止截屏和录屏
        if (!AppConfig.allowScreenshots) {
            // FLAG_SECURE is set on the window before the root view is returned.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        return binding.root
    }

    override fun initView() {
        PrefsStore.factory.getInstance(this).consumeAttempt(this)

        // 设置分隔线高度等于状态栏高度
        binding.divider.layoutParams.height = ScreenUtils.getStatusBarHeight(this)

        // The cast throws ClassCastException if backgroundLayout is not an ImageView.
        Glide.with(this)
            .load(imageUri)
            .into(binding.watermarkSuit.backgroundLayout as ImageView)

        binding.avatar.setOnClickListener(ActivityClickListener(4, this))

        binding.subtitleText.setOnClickListener(WatermarkClickHandler(0, this))
        binding.nameText.setOnClickListener(NoticeBackClickListener(this, 3))
        binding.titleText.setOnClickListener(TitleClickListener(this, 2))

        binding.watermarkSuit.apply {
            setOnWatermarkViewClickListener { watermarkView ->
                if (watermarkView.watermarkInfo.type != 5) {
                    this@WatermarkSaveActivity.binding.watermarkSuit.resetOrientation()
                    if (watermarkDialog == null) {
                        // Ref holders let the dismiss callback and the item filter share the same
                        // mutable values that this lambda fills in.
                        val itemType = Ref.IntRef()
                        val watermarkInfoRef = Ref.ObjectRef<WatermarkInfo>()
                        val watermarkInfo = watermarkView.watermarkInfo
                        watermarkInfoRef.element = watermarkInfo
                        itemType.element = watermarkInfo.type


                        // Only the first Time part is refreshed; if the LiveData holds null,
                        // toString() stores the text "null".
                        val timeProperty = watermarkInfo.parts?.firstOrNull { it.type === PropertyType.Time }
                        if (timeProperty != null) timeProperty.value =
                            HomeViewModel.getInstance().time.value.toString()

                        watermarkDialog = WatermarkDialog(
                            this@WatermarkSaveActivity,
                            WatermarkOffsetListener(this@WatermarkSaveActivity),
                        ).also {
                            // Receives the same watermarkInfoRef, so it applies changes made to
                            // the info that was shown.
                            it.onDismissCallback = WatermarkSuitUpdater(this@WatermarkSaveActivity, watermarkInfoRef)

                        }
                        watermarkDialog?.showList(
                            WatermarkMapper.toDisplayItems(watermarkInfoRef.element!!),
                            WatermarkEditDispatcher(this@WatermarkSaveActivity),
                            LocationItemFilter(itemType, this@WatermarkSaveActivity)
                        )
                        // The shadow hint is hidden while the dialog is open.
                        this@WatermarkSaveActivity.binding.watermarkSuit.binding.tvShadow.isVisible = false
                        Analytics.say(
                            "show", "page", "watermark_edit_dialog",
                        )
                    }
                }
            }
            setOnWatermarkTypeSelectedListener {
                curWatermarkType = it
            }
            setWatermarkType(0)
        }
        // 观察时间更新，设置水印时间

        HomeViewModel.getInstance().time.observe(this) { time ->
            if (time > 0) {
                binding.watermarkSuit.setWatermarkTime(time)
                watermarkDialog?.let { dialog ->
                    val timeFormat = when (curWatermarkType) {
                        // Types 0, 2, 4 and 6 use the full weekday name, e.g. "2024/03/04 Monday
                        // 09:05" with an English locale; other types give "Mon". SimpleDateFormat
                        // uses the default locale.
                        2, 0, 4, 6 -> "yyyy/MM/dd EEEE HH:mm"
                        else -> "yyyy/MM/dd EE HH:mm"
                    }
                    dialog.updateItem(
                        PropertyType.Time,
                        SimpleDateFormat(timeFormat).format(Date(time)),
                        null
                    )
                }
            }
        }
    }

    /**
     * All three launchers are registered as fields during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    val imagePickLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WatermarkTypeResultCallback(this)
    )

    val permissionSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PoiResultCallback(this)
        )

    val chooseWatermarkTypeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TextEditResultCallback(this)
        )

    // 保存权限说明
    fun savePermissionInfo(denied: List<*>): PermissionExtInfo {
        // The denied list is not consulted; sharePermissionInfo builds an identical title and
        // message.
        val title = getString(2131951940)
        val message = getString(2131951937, getString(2131951733))
        return PermissionExtInfo(title, message)
    }

    public fun saveAction() {
        // The capture is rotated by the suit's current degrees so the saved image matches the
        // displayed orientation; the edit hint is not part of the picture.
        binding.watermarkSuit.binding.tvShadow.isVisible = false
        // The capture is rotated by the suit's current degrees, so the saved image matches the
        // on-screen orientation.
        val bitmap = BitmapUtils.rotateBitmap(
            BitmapUtils.captureView(binding.watermarkSuit),
            binding.watermarkSuit.degrees
        )

        // 保存到媒体库
        val fileName = Ref.ObjectRef<String>()
        // Starts as an empty string; the assigner receives the Ref, so saveBitmapToGallery can set
        // the name through it.
        fileName.element = ""
        val outUri = BitmapUtils.saveBitmapToGallery(
            this@WatermarkSaveActivity, bitmap,
            ObjectRefStringAssigner(fileName)
        )

        // Only success is reported; a null Uri ends the method without a message.
        if (outUri != null) bizLogicSuccess()
    }

    protected fun bizLogicSuccess() {
        // The Int overload of makeText takes a string resource id.
        var toast=Toast.makeText(
            this@WatermarkSaveActivity,
            2131951876,
            Toast.LENGTH_SHORT
        )
        toast.show()
    }

    // 分享权限说明
    fun sharePermissionInfo(denied: List<*>): PermissionExtInfo {
        val title = getString(2131951940)
        val message = getString(2131951937, getString(2131951733))
        return PermissionExtInfo(title, message)
    }

    /**
     * Runs the same capture as saveAction, then shares the gallery Uri instead of showing a toast.
     */
    public fun shre() {
        val fileName = Ref.ObjectRef<String>()
        fileName.element = ""
        binding.watermarkSuit.binding.tvShadow.isVisible = false
        val bitmap = BitmapUtils.rotateBitmap(
            BitmapUtils.captureView(binding.watermarkSuit),
            binding.watermarkSuit.degrees
        )
        // 保存到媒体库
        val outUri = BitmapUtils.saveBitmapToGallery(
            this@WatermarkSaveActivity, bitmap,
            ObjectRefStringSetter(fileName)
        )
        if (outUri != null) {
            try {
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri; an
                // exception from the chooser launch, such as ActivityNotFoundException, is printed
                // and swallowed.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    setType("image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, outUri)
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so imageUri is already set when the base class's setup
        // runs.
        imageUri = getUriCompat()

        super.onCreate(savedInstanceState)
    }

    private fun getUriCompat(): Uri {
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped call. Both fall back to Uri.EMPTY.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extra_image",
                Uri::class.java
            )

        } else {
            intent.getParcelableExtra<Uri?>("extra_image")
        } ?: Uri.EMPTY
    }

    override fun onResume() {
        super.onResume()
        // A new LocationCoordinator is built on every resume that has all default permissions;
        // otherwise the stored address, login state and location are shown.
        if (!PermissionHelper.areAllGranted(this, PermissionHelper.defaultPermissionMemos)) {
            applyWatermarkDetails()
        } else {
            LocationCoordinator(this, ActivityRefreshCallback(this),
                LocationResultHandler(this)
            )
        }
    }

    fun applyWatermarkDetails() {
        // Each getInstance result is safe-called, so any null value is passed through to
        // updateLocationFields unchanged.
        val name: String? = PrefsStore.factory.getInstance(this)?.getAddress()
        val loginState: String? =  PrefsStore.factory.getInstance(this)?.getLoginState()
        binding.watermarkSuit.updateLocationFields(
            loginState, name,
            PrefsStore.factory.getInstance(this)?.getLocation(),
        )
    }

    companion object {
        /** Opens the save page for an image; the page reads it back from "extra_image". */
        fun startThis(context: Context, uri: Uri) {
            // The key must match the one getUriCompat reads, or the page gets Uri.EMPTY.
            context.startActivity(Intent(context, WatermarkSaveActivity::class.java).putExtra("extra_image", uri))
        }
    }
}
