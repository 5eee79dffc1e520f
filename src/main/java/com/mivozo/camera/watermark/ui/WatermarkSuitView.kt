/*
 * Shows a watermark area with a background layer chosen by a styled attribute and a foreground
 * layer that holds one watermark view at a time. setWatermarkType builds that view from an index
 * and the time held by HomeViewModel, then installs it in the foreground. The other methods read
 * from or update that installed view only when it is a BaseWatermarkView, and redraw the
 * foreground after changes. The instance subscribes to EventBus while alive so that enabled
 * WatermarkOptions events trigger a redraw. Pending positions are passed through the foreground's
 * pendingX and pendingY fields.
 */
package com.mivozo.camera.watermark.ui

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivozo.camera.R
import com.mivozo.camera.home.HomeViewModel
import com.tencent.map.geolocation.TencentLocation
import app.ui.binding.WatermarkAreaBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.watermark.Orientation
import app.watermark.WatermarkTypes
import app.watermark.WatermarkViewHolder
import app.prefs2.PrefsStore
import watermark.AddressWatermarkView
import watermark.BaseWatermarkView
import watermark.FullWatermarkView
import watermark.LocationWatermarkView
import watermark.LocationWatermarkView2
import watermark.PeopleWatermarkView
import watermark.PropertyType
import watermark.TimeLocationWatermarkView
import watermark.WatermarkContentView
import watermark.WatermarkInfo
import watermark.WatermarkOptions
import watermark.WatermarkView
import watermark.WatermarkView2
import watermark.WatermarkView3
import watermark.WatermarkView4

class WatermarkSuitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every method reaches the foreground watermark layer through it.
     */
    val binding: WatermarkAreaBinding

    // 回调函数
    var onWatermarkTypeSelected: ((Int) -> Unit)? = null
    /**
     * Read each time the foreground reports a click, so replacing it takes effect on the next
     * click without re-registering.
     */
    var onWatermarkViewClick: ((BaseWatermarkView<*>) -> Unit)? = null

    init {
        // 初始化 ViewBinding
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_suit, this)
        // Inflating with this as root attaches the layout directly, so the binding wraps this view
        // itself.
        binding = WatermarkAreaBinding.bind(view)

        // 读取属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WatermarkSuitView)
        // Index 0 of the WatermarkSuitView styleable gives the background layout, or 0 when the
        // attribute is absent; it must be set before inflate().
        binding.watermarkBackground.layoutResource = ta.getResourceId(0, 0)
        binding.watermarkBackground.inflate()

        // 注册事件总线
        EventBus.getDefault().register(this)
    }

    /**
     * Ends the EventBus registration made in init.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so invalidate runs on the UI thread; disabled options cause no
     * redraw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WatermarkOptions) {
        if (event.enabled) {
            binding.watermarkForeground.invalidate()
        }
    }

    /**
     * Fires onWatermarkTypeSelected before building anything. Indexes do not follow the class
     * names: 3 gives WatermarkView4, 4 gives WatermarkView3 and 9 gives WatermarkView. Each view
     * gets the HomeViewModel time, or the current clock when that value is null.
     */
    fun setWatermarkType(i: Int) {
        onWatermarkTypeSelected?.invoke(i)
        val pair = when (i) {
            0 -> Pair(
                TimeLocationWatermarkView(
                    context,
                    HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                ), WatermarkTypes.TIME_LOCATION
            )
            1 -> Pair(
                WatermarkView2(
                    context,
                    HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                ), WatermarkTypes.WATERMARK_2
            )
            2 -> {
                Pair(
                    FullWatermarkView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.FULL
                )
            }
            3 -> {
                Pair(
                    WatermarkView4(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.WATERMARK_4
                )
            }
            4 -> {
                Pair(
                    WatermarkView3(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.WATERMARK_3
                )
            }
            5 -> {
                Pair(
                    AddressWatermarkView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.ADDRESS
                )
            }
            6 -> {
                Pair(
                    WatermarkContentView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.CONTENT
                )
            }
            7 -> {
                Pair(
                    LocationWatermarkView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.LOCATION
                )
            }
            8 -> {
                Pair(
                    LocationWatermarkView2(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.LOCATION_2
                )
            }
            9 -> {
                Pair(
                    WatermarkView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.WATERMARK
                )
            }
            10 -> {
                Pair(
                    PeopleWatermarkView(
                        context,
                        HomeViewModel.getInstance().time.value ?: System.currentTimeMillis()
                    ), WatermarkTypes.PEOPLE
                )
            }
            else -> {
                // Any index outside 0 to 10 reaches here, and the non-null assertions below then
                // throw after the listener has already fired.
                Pair(null, null)
            }
        }

        // Replaces whatever watermark view the foreground held with the new one and its type.
        binding.watermarkForeground.setWaterMarkView(WatermarkViewHolder(context, pair.first!!, pair.second!!))
    }

    /**
     * Ignored, with no redraw, when no BaseWatermarkView is installed.
     */
    fun setWatermarkTime(time: Long) {
        val watermarkView = binding.watermarkForeground.watermarkView?.view
        if (watermarkView is BaseWatermarkView<*>) {
            watermarkView.setTime(time)
            binding.watermarkForeground.invalidate()
        }
    }

    /**
     * Returns an empty string when there is no watermark view or it is not a BaseWatermarkView.
     */
    fun getPropertyTitle(type: PropertyType): String {
        val watermarkView = binding.watermarkForeground.watermarkView
        var result = ""
        if (watermarkView != null) {
            val view = watermarkView.view
            if (view != null && view is BaseWatermarkView<*>) {
                result = view.getPropertyTitle(type)
            }
        }
        return result
    }

    /**
     * Falls back to defaultText both when there is no usable view and when the view returns an
     * empty string, for example a "" value gives back defaultText.
     */
    fun getValueByType(propertyType: PropertyType, defaultText: String): String {
        var result = defaultText

        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view

        if (view is BaseWatermarkView<*>) {
            val text = view.getPropertyValue(propertyType, defaultText)
            if (text.isNotEmpty()) {
                result = text
            }
        }
        return result
    }

    val foregroundLayout: WaterMarkShowAreaView
        get() = binding.watermarkForeground

    /**
     * The foreground callback casts each clicked view to BaseWatermarkView before forwarding it
     * through the field.
     */
    fun setOnWatermarkViewClickListener(clickListener: (BaseWatermarkView<*>) -> Unit) {
        this.onWatermarkViewClick = clickListener
        binding.watermarkForeground.setOnWaterMarkViewClickListener { view ->
            onWatermarkViewClick?.invoke(view as BaseWatermarkView<*>)
        }
    }

    /**
     * Degrees and mVertical are always cleared. Applying, redrawing and the onOrientationChanged
     * callback happen only when the orientation was not already PORTRAIT, so repeated calls do not
     * fire the callback again.
     */
    fun resetOrientation() {
        with(binding.watermarkForeground) {
            degrees = 0f
            mVertical = false
            if (orientation != Orientation.PORTRAIT) {
                orientation = Orientation.PORTRAIT
                applyOrientation()
                invalidate()
                onOrientationChanged?.invoke(orientation)
            }
        }
    }

    // 访问背景图层
    val backgroundLayout: View get() = getChildAt(0)
    /**
     * Reads straight through to the foreground's current rotation.
     */
    val degrees: Float get() = binding.watermarkForeground.degrees

    /**
     * Returns the place name used. A manual location that appears in the POI list is kept and
     * returned without calling updatePoi. Otherwise the first POI is pushed. For example, manual
     * "A" with POIs [B, A] returns A, and with [B, C] it returns B. A null or empty POI list
     * returns "" but coordinates and altitude are still pushed.
     */
    fun updateLocation(location: TencentLocation): String {
        var poiName = ""
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view

        if (view is BaseWatermarkView<*>) {
            var isModify = false
            if (location.poiList?.isNotEmpty() == true) {
                if (view.getManualLocation() != null) {
                    if (view.getManualLocation() !in location.poiList.map { it.name }) {
                        poiName = location.poiList[0].name
                        isModify = view.updatePoi(poiName)
                    } else {
                        // the manual place stays, and is the place name handed back
                        poiName = view.getManualLocation()!!
                    }
                } else {
                    poiName = location.poiList[0].name
                    isModify = view.updatePoi(poiName)
                }
            }
            if (view.updateCoordinate(location.latitude, location.longitude)) {
                isModify = true
            }
            // Altitude is truncated toward zero by toInt, so 12.9 becomes 12.
            if (view.updateAltitude(location.altitude.toInt())) {
                isModify = true
            }
            // Redraw happens only when at least one update reported a change.
            if (isModify) {
                binding.watermarkForeground.invalidate()
            }
        }
        return poiName
    }

    // 提交待处理的水印位置到视图
    fun commitPendingPosition() {
        val watermarkLayout = binding.watermarkForeground
        // -1f means no pending position. Bounds are set to the foreground's current size before
        // positioning, and both values are reset afterwards so each pending position is applied
        // once.
        if (watermarkLayout.pendingX != -1f && watermarkLayout.pendingY != -1f) {
            watermarkLayout.watermarkView?.setBounds(RectF(0f, 0f, watermarkLayout.width.toFloat(), watermarkLayout.height.toFloat()))
            watermarkLayout.watermarkView?.setPosition(watermarkLayout.pendingX, watermarkLayout.pendingY)
            watermarkLayout.invalidate()
            watermarkLayout.pendingX = -1f
            watermarkLayout.pendingY = -1f
        }
    }

    /**
     * Compares the Location part of the incoming info with the installed view's. It does not push
     * the new info into the view, and the foreground is redrawn even when there is no view.
     */
    fun notifyLocationChanged(waterInfo: WatermarkInfo) {
        // 更新到位置
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            val newPoiName = waterInfo.parts?.firstOrNull { it.type == PropertyType.Location }?.value
            val currentPoiName = view.watermarkInfo.parts.firstOrNull { it.type == PropertyType.Location }?.value
            // On a difference, the static locationChanged flag is set and the current name is
            // stored under loginKey.
            if (currentPoiName != newPoiName) {
                BaseWatermarkView.locationChanged = true
                val context = context
                // getInstance may return null, in which case nothing is stored.
                PrefsStore.factory.getInstance(context)
                    ?.let {
                        // Strips the title and full-width colon prefix, so "Title：Name" becomes
                        // "Name". substringAfter returns the whole string when that prefix is
                        // absent, and a null current name stores null.
                        val newString = currentPoiName?.substringAfter("${view.getPropertyTitle(PropertyType.Location)}：")
                        it.putString(it.loginKey, newString)
                    }
            }
        }
        binding.watermarkForeground.invalidate()
    }

    /**
     * Each non-null argument is pushed. The non-short-circuit or runs every update even after one
     * reports a change. altitude must parse as an integer, since "12.5" makes toInt throw.
     */
    fun updateLocationFields(poi: String?, altitude: String?, coordinate: Pair<Double, Double>?) {
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view

        if (view is BaseWatermarkView<*>) {
            var isModify = false
            if (poi != null) {
                isModify = isModify or view.updatePoi(poi)
            }
            if (coordinate != null) {
                isModify = isModify or view.updateCoordinate(coordinate.first, coordinate.second)
            }
            if (altitude != null) {
                isModify = isModify or view.updateAltitude(altitude.toInt())
            }
            if (isModify) {
                binding.watermarkForeground.invalidate()
            }
        }
    }

    // 当水印类型更新
    fun applyWatermarkInfo(waterInfo: WatermarkInfo) { // 刷新其他模式的显示内容
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            view.updateInfo(waterInfo)
        }
        binding.watermarkForeground.invalidate()
    }

    // 当水印类型字段更新
    fun updateWatermarkInfo(waterInfo: WatermarkInfo) { // 刷新其他模式的显示内容
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            val context = context
            val defaultLocation = context.getString(R.string.hqsyxj_app_n_l_p)
            // 新信息没有有效位置时沿用当前视图的位置和坐标
            var newLocation = waterInfo.parts.firstOrNull { it.type == PropertyType.Location }
            var isEnable = false
            // The incoming Location counts as unset here; a differing current value is what
            // enables the copy.
            if (newLocation?.value.isNullOrEmpty() || newLocation?.value == defaultLocation) {
                if (view.watermarkInfo.parts.firstOrNull { it.type == PropertyType.Location }?.value != newLocation?.value) {
                    isEnable = true
                }
            }
            if (isEnable) {
                var coordinate = waterInfo.parts.firstOrNull { it.type == PropertyType.Coordinate }
                // A current Location or Coordinate part that is missing or null leaves the incoming
                // value as it is; both are forced visible so the kept values stay on screen.
                view.watermarkInfo.parts.firstOrNull { it.type == PropertyType.Location }?.value?.let { newLocation?.value = it }
                newLocation?.show = true
                view.watermarkInfo.parts.firstOrNull { it.type == PropertyType.Coordinate }?.value?.let { coordinate?.value = it }
                coordinate?.show = true
            }

            view.updateInfo(waterInfo)
        }
        binding.watermarkForeground.invalidate()
    }

    // 外部点击水印选项时执行
    fun setOnWatermarkTypeSelectedListener(listener: (Int) -> Unit) {
        this.onWatermarkTypeSelected = listener
    }

    /**
     * Resizes the view to its own current width and height, re-laying out its content at the same
     * size before redrawing.
     */
    fun refreshWatermarkLayout() {
        val watermarkView = binding.watermarkForeground.watermarkView
        val view = watermarkView?.view
        if (view is BaseWatermarkView<*>) {
            view.resize(view.width.toFloat(), view.height.toFloat())
            binding.watermarkForeground.invalidate()
        }
    }
}
