/*
 * Shows a full-screen, swipeable gallery of the image strings passed in the launching intent,
 * opened at a given position. openActivity writes the "image_list" and "index" extras, and
 * initView reads them. initView then gives the pager an ImageAdapter, which loads each string with
 * Glide, and attaches click handlers to the toolbar views. ShareAction and SaveAction both capture
 * the image view of the page now shown and save it to the gallery. ShareAction then offers it
 * through a share chooser, and SaveAction shows a toast. The binding is inflated lazily on first
 * use, so inflateLayout, initView and the actions all share one view tree.
 */
package com.mivozo.camera.image

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.Analytics
import base.BaseActivity
import app.ui.binding.ImageOverlayBinding
import app.ui.binding.PagerBinding
import com.bumptech.glide.Glide
import com.mivozo.camera.R
import com.product.base.ui.FontTextView
import app.subscribe.ui2.ClickHandler
import app.subscribe.ui2.DialogConfirmClickListener
import app.permission.PermissionExtInfo
import home.ToolbarClickListener
import app.network.BitmapUtils
import app.network.ScreenUtils
import app.network.ViewClickBinder

class ImageDisplayActivity : BaseActivity() {
    // 1. ViewBinding
    private val bindingLazy by lazy {
        val view = layoutInflater.inflate(R.layout.activity_image_display, null, false)
        // id always holds the ID being looked up, so when a lookup fails the exception below names
        // the first missing view.
        var id = 2131296414
        // The two ConstraintLayout lookups only have to succeed; those views are not passed into
        // PagerBinding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296414) != null) {
            id = 2131296431
            val titleText = ViewBindings.findChildViewById<FontTextView>(view, 2131296431)
            if (titleText != null) {
                id = 2131296432
                val subtitleText = ViewBindings.findChildViewById<FontTextView>(view, 2131296432)
                if (subtitleText != null) {
                    id = 2131296636
                    if (ViewBindings.findChildViewById<Guideline>(view, 2131296636) != null) {
                        id = 2131296745
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296745)
                        if (iconView != null) {
                            id = 2131297215
                            val separator = ViewBindings.findChildViewById<View>(view, 2131297215)
                            if (separator != null) {
                                id = 2131297325
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297325) != null) {
                                    id = 2131297540
                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131297540)
                                    if (viewPager != null) {
                                        return@lazy PagerBinding(
                                            view as ConstraintLayout,
                                            titleText,
                                            subtitleText,
                                            iconView,
                                            separator,
                                            viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when some lookup returned null, so a layout lacking one of these views
        // fails on the first access to binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // 基础配置
    override fun inflateLayout(): View = binding.rootLayout

    override fun initView() {
        // isAppearanceLightStatusBars = false asks for light status bar icons, which suit a dark
        // background behind them.
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = false
        }
        // 2. 数据校验与提取
        val imgArray = intent.getStringArrayExtra("image_list") ?: return
        // If the "image_list" extra is missing, initView has already returned and the pager gets
        // no adapter and the toolbar views no listeners; a missing "index" falls back to
        // DEFAULT_INDEX, which is 0.
        val index = intent.getIntExtra("index", DEFAULT_INDEX)
        // 3. 设置状态栏占位高度
        binding.separator.layoutParams.apply {
            // The separator takes the status bar height so the toolbar content sits below it; the
            // existing layout params object is changed in place.
            height = ScreenUtils.getStatusBarHeight(this@ImageDisplayActivity)
        }
        // The three toolbar views get handlers of different classes, each built with this activity
        // and a number that is passed as it stands.
        binding.iconView.setOnClickListener(ClickHandler(2, this))
        binding.viewPager.run {
            adapter = ImageAdapter(imgArray)
            // Passing false jumps straight to the page without a scroll animation; ViewPager2
            // clamps an out-of-range index to the first or last page.
            setCurrentItem(index, false)
        }
        binding.titleText.setOnClickListener(ToolbarClickListener(this, 1))

        binding.subtitleText.setOnClickListener(DialogConfirmClickListener(this, 3))
    }

    /**
     * Takes no arguments. It looks up the view of the current page and does nothing if that page
     * has no view.
     */
    class ShareAction(val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() {
            val view = ViewClickBinder.findPageView(
                activity.binding.viewPager,
                activity.binding.viewPager.currentItem
            ) ?: return
            val imageView: ImageView = view.findViewById(R.id.iv_image)
            // The bitmap is drawn from the view, so what is saved is the image as displayed rather
            // than the source named in images.
            val bitmap = BitmapUtils.captureView(imageView)
            // Sharing goes through a gallery copy: the saved URI is what EXTRA_STREAM carries, and
            // a null URI ends the action with no feedback.
            val uri = BitmapUtils.saveBitmapToGallery(
                activity,
                bitmap,
                null
            )

            if (null != uri) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    // Lets the app picked in the chooser read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(com.product.base.R.string.share_to))
                    )
                } catch (e: Exception) {
                    // Any exception while starting the chooser is only printed, and the copy
                    // already saved stays in the gallery.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs the same capture-and-save steps as ShareAction; in place of the chooser it shows a
     * toast when the save returns a URI.
     */
    class SaveAction(val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() {
            val view = ViewClickBinder.findPageView(
                activity.binding.viewPager,
                activity.binding.viewPager.currentItem
            ) ?: return
            val imageView: ImageView = view.findViewById(R.id.iv_image)
            val bitmap = BitmapUtils.captureView(imageView)
            val uri = BitmapUtils.saveBitmapToGallery(
                activity,
                bitmap,
                null
            )
            if (null != uri) {
                Toast.makeText(activity, R.string.action_completed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 权限说明弹窗的标题与内容
    class SaveFailureAction(val activity: ImageDisplayActivity) :
        (List<*>) -> PermissionExtInfo {

        /**
         * Builds the permission explanation from string resources alone; the permissions list is
         * never read, so every request gets the same title and text.
         */
        override fun invoke(permissions: List<*>): PermissionExtInfo {
            val title = activity.getString(R.string.hqsyxj_app_w_p_t)
            val content = activity.getString(
                R.string.permission_required_for_feature,
                activity.getString(R.string.hqsyxj_app_a_n)
            )
            return PermissionExtInfo(title, content)
        }
    }

    class StoragePermissionInfo(val activity: ImageDisplayActivity) :
        (List<*>) -> PermissionExtInfo {

        /**
         * Returns the same title and content as SaveFailureAction and also ignores the permissions
         * list.
         */
        override fun invoke(permissions: List<*>): PermissionExtInfo {
            val title = activity.getString(R.string.hqsyxj_app_w_p_t)
            val content = activity.getString(
                R.string.permission_required_for_feature,
                activity.getString(R.string.hqsyxj_app_a_n)
            )
            return PermissionExtInfo(title, content)
        }
    }

    /**
     * Gives the pager one page per string in images, so an empty array gives zero pages.
     */
    class ImageAdapter(val images: Array<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewBinding = ImageOverlayBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_display, parent, false)
            )
            // ImageViewHolder binds the root again and keeps that binding, so binding a position
            // needs no further view lookups.
            return ImageViewHolder(viewBinding.rootLayout)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 2. ViewHolder 类中使用事先绑定的实例
            val imageHolder = holder as ImageViewHolder
            // The cast holds because onCreateViewHolder creates only ImageViewHolder. Loading into
            // the same ImageView replaces any Glide request left over from the position it showed
            // before being recycled.
            Glide.with(imageHolder.itemView).load(images[position]).into(imageHolder.binding.imageView)
        }

        /**
         * Declared inner, so each holder also keeps a reference to its enclosing adapter.
         */
        inner class ImageViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
            val binding: ImageOverlayBinding = ImageOverlayBinding.bind(itemView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so coming back from the share chooser or from the background
        // logs the screen again.
        Analytics.logNamedScreen("show", "page", "image_display_page")
    }

    /**
     * The first read inflates the layout through bindingLazy; later reads return the same binding.
     */
    val binding: PagerBinding
        get() = bindingLazy

    companion object {
        private const val DEFAULT_INDEX = 0

        /** Shows [images] (URLs or URIs) starting at [index]. */
        fun openActivity(context: Context, images: Array<String>, index: Int) {
            // The extra keys must match the ones initView reads. No FLAG_ACTIVITY_NEW_TASK is
            // added, so context is expected to be an Activity.
            context.startActivity(
                Intent(context, ImageDisplayActivity::class.java)
                    .putExtra("image_list", images)
                    .putExtra("index", index)
            )
        }
    }
}
