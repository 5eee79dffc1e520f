/*
 * Runs a runtime permission request for an activity: requestPermissions finds which permissions
 * are missing, optionally asks first in a CommonDialog, then calls SystemPermissions.request,
 * passing the callback and this handler. The public methods a, c and b handle the denied, granted
 * and finished cases. For ordinary permissions it shows an explanation popup 300 ms after the
 * request starts, unless b has cleared isRequesting by then. The popup and its lifecycle observer
 * are created once and reused. popupShown links the two halves: a only starts the
 * SystemPermissions.settingsIntent screen when no popup appeared during the request.
 */
package app.permission

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.camera.ui.CommonDialog
import com.mivozo.camera.permission.PopupLifecycleObserver
import com.tools.pay.huawei.R

// 权限请求处理类
class PermissionRequestHandler(
    private val describeDeniedPermissions: (deniedPermissions: List<String>) -> PermissionExtInfo,
    private val enableRationale: Boolean,
    private val enableDialog: Boolean
) {

    // 是否正在请求
    private var isRequesting = false

    // 是否显示了弹窗
    private var popupShown = false

    // 弹窗
    private var popupWindow: PopupWindow? = null

    // 弹窗生命周期观察者
    private var lifecycleObserver: PopupLifecycleObserver? = null

    // 主线程 Handler，用于延迟显示说明弹窗
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // 权限被拒绝
    fun a(
        activity: Activity,
        allPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>,
        permanentlyDenied: Boolean,
        callback: PermissionResultCallback?
    ) {
        // 调用权限拒绝的回调
        callback?.b(deniedPermissions)
        // 被永久拒绝、未显示过弹窗且开启时，跳转处理被拒绝的权限
        if (permanentlyDenied && !popupShown && enableRationale) {
            // 获取处理被拒绝权限的 Intent
            val intent = SystemPermissions.settingsIntent(activity)
            // 以请求码 1025 启动
            activity.startActivityForResult(intent, 1025)
        }
    }

    // 结束请求
    fun b(activity: Activity, allPermissions: ArrayList<String>) {
        // 结束请求
        isRequesting = false
        // 取消弹窗
        dismissPopup(activity)
    }

    // 权限通过
    fun c(
        activity: Activity,
        allPermissions: ArrayList<String>,
        grantedPermissions: ArrayList<String>,
        allGranted: Boolean,
        callback: PermissionResultCallback?
    ) {
        // 使用默认处理
        callback?.a(grantedPermissions, allGranted)
    }

    /**
     * Does nothing when no popup or observer exists yet, and observer removal is skipped for
     * activities that are not a LifecycleOwner; popupWindow stays set, so the popup is reused on
     * the next request.
     */
    fun dismissPopup(activity: Activity) {
        // 取消弹窗
        popupWindow?.apply { dismiss() }
        // 移除生命周期钩子
        lifecycleObserver?.let {
            (activity as? LifecycleOwner)?.lifecycle?.removeObserver(it)
        }
    }

    /**
     * describeDeniedPermissions is only invoked when at least one permission is missing, and its
     * title and message feed both the confirmation dialog and the delayed popup.
     */
    fun requestPermissions(
        activity: Activity,
        allPermissions: ArrayList<String>,
        callback: PermissionResultCallback
    ) {
        // 1. 获取未授权权限列表
        val deniedPermissions = ArrayList<String>()
        // Each permission is checked alone in a one-element list, so the exact missing subset is
        // known rather than one answer for the whole list.
        allPermissions.forEach {
            //判断是否已获取
            val checkList = ArrayList<String>()
            checkList.add(it)
            if (!SystemPermissions.isGranted(activity, checkList)) {
                deniedPermissions.add(it)
            }
        }
        // 2. 所有权限已授权
        if (deniedPermissions.isEmpty()) {
            // Nothing missing: no dialog or popup, but the full list still goes through the same
            // SystemPermissions.request call.
            SystemPermissions.request(activity, callback, this, allPermissions)
            return
        }
        // 3. 是否包含特殊权限（Android 11 以下的 MANAGE_EXTERNAL_STORAGE 除外）
        val result = describeDeniedPermissions(deniedPermissions)
        var rc = false
        if (deniedPermissions.isNotEmpty()) {
            for (item in deniedPermissions) {
                // A missing permission counts as special when SystemPermissions.isSpecial says so,
                // except MANAGE_EXTERNAL_STORAGE below API 30; e.g. on API 29 a lone missing
                // MANAGE_EXTERNAL_STORAGE leaves rc false and takes the popup path instead.
                if (SystemPermissions.isSpecial(item) && (Build.VERSION.SDK_INT >= 30 || item != "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    rc = true
                    break
                }
            }
        }

        // Special permissions never get the delayed popup; with both flags on, the user first
        // confirms in a dialog whose cancel action reports every missing permission as denied.
        if (rc) {
            //包含特殊权限，不显示说明弹窗
            if (enableRationale && enableDialog) {
                //1. 需要弹窗提示，显示未授权权限相关提示
                CommonDialog(activity, result.message,
                    {
                        // The full list is requested here, not only the missing permissions.
                        SystemPermissions.request(activity, callback, this@PermissionRequestHandler, allPermissions)
                    },
                    {
                        callback.b(deniedPermissions)
                    }
                ).show()
            } else {
                //2.直接去系统申请权限
                SystemPermissions.request(activity, callback, this@PermissionRequestHandler, allPermissions)
            }
        } else {
            //不含特殊权限，申请时延迟显示说明弹窗
            val requestAgain: () -> Unit = {
                // 标记为正在请求
                isRequesting = true
                // 标记未显示弹窗
                popupShown = false
                handler.postDelayed({
                    // 如果已停止请求、页面结束或已销毁，则不显示
                    if (isRequesting && !activity.isFinishing && !activity.isDestroyed) {
                        // 显示弹窗
                        val group = (activity.window.decorView) as ViewGroup
                        //设置标题
                        val title = result.title
                        // 是否已创建过弹窗
                        if (popupWindow == null) {
                            //没创建则新建弹窗
                            val popup = PopupWindow(activity)
                            // 设置弹窗Contentview（权限说明弹窗布局）
                            val view =
                                LayoutInflater.from(activity).inflate(
                                    2131493124,
                                    group,
                                    false
                                )
                            // Built once and cached in popupWindow, so later requests only refresh
                            // its texts; it spans the screen width, wraps its height and is
                            // dismissed by a touch outside it.
                            popup.apply {
                                contentView = view
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                animationStyle = android.R.style.Animation_Dialog
                                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                isTouchable = true
                                isOutsideTouchable = true
                                popupWindow = popup
                            }
                        }
                        // 设置标题和内容并显示
                        popupWindow?.let {
                            // Texts are rewritten on every show because the cached popup may still
                            // hold an earlier request's title and message.
                            it.contentView.findViewById<TextView>(R.id.tv_title).text = title
                            // tv_message
                            it.contentView.findViewById<TextView>(2131297419).text = result.message
                            // Shown at the top of the decor view, roughly 300 ms after
                            // SystemPermissions.request was called below.
                            it.showAtLocation(group, Gravity.TOP, 0, 0)
                        }
                        // 添加弹窗生命周期观察者
                        if (lifecycleObserver == null) {
                            // One observer per handler, created lazily; it is attached on each
                            // show and detached again in dismissPopup.
                            lifecycleObserver =
                                PopupLifecycleObserver(this@PermissionRequestHandler,
                                    activity)
                        }
                        // Attached only when the activity is a LifecycleOwner.
                        lifecycleObserver?.let {
                            (activity as? LifecycleOwner)?.lifecycle?.addObserver(it)
                        }
                        // 标记为已显示弹窗
                        popupShown = true
                    }
                }, 300)
                // 发起权限申请
                SystemPermissions.request(activity, callback, this@PermissionRequestHandler, allPermissions)
            }
            // Same dialog gate as the special branch, but confirming runs requestAgain, which arms
            // the popup and then requests; calling b before the 300 ms delay elapses is what
            // suppresses the popup.
            if (enableRationale && enableDialog) {
                //1. 需要弹窗提示，显示未授权权限相关提示
                CommonDialog(activity, result.message,
                    requestAgain,
                    {
                        callback.b(deniedPermissions)
                    }
                ).show()
            } else {
                //2.直接去系统申请权限
                requestAgain()
            }
        }
    }
}
