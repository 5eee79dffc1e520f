/*
 * Singleton of helpers for the subscription and phone-login screens: device checks, price
 * formatting, system bar and keyboard handling, settings navigation, coroutine launching through
 * callback objects, hashing and encryption, payment analytics and long log output. The only shared
 * state is lastKeyboardHeight. getKeyboardHeight writes it when it judges the keyboard closed and
 * subtracts it from later readings, so the order of calls changes the results. addKeyboardListener
 * stores its listener under view tag -8, where removeKeyboardListener looks for it. Resources come
 * from PhoneLoginHelper.application in some helpers and from SubInitManager.appContext in others.
 */
package subscribe.ui

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import anet.channel.strategy.p_2
import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil
import app.phonelogin.ui.HeightCallback
import app.phonelogin.ui.KeyboardHeightListener
import app.prefs.SharedHolder
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import java.io.Closeable
import java.io.IOException
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ext.setOnViewClickListener

object AppUtils {
    /**
     * Baseline in pixels shared by all getKeyboardHeight calls. It is set to the measured gap
     * whenever that gap is no larger than navigation bar plus status bar, and it is subtracted
     * from larger gaps.
     */
    var lastKeyboardHeight = 0

    /**
     * 判断是否平板
     */
    fun isTablet(context: Context): Boolean {
        // Any failure while reading the property yields false, including the
        // IllegalArgumentException that getBuildCharacteristics rethrows. The match is a substring
        // test, so a value such as "tablet,nosdcard" also counts.
        return try {
            getBuildCharacteristics(context).contains("tablet")
        } catch (ignored: Exception) { // Means android.os.SystemProperties could not be accessed
            false
        }
    }

    @Throws(IllegalArgumentException::class)
    fun getBuildCharacteristics(context: Context): String {
        var buildCharacteristics = ""
        try {
            // SystemProperties is hidden from the public SDK, so it is reached through reflection.
            // Its static get(String) is invoked with the class object as the ignored receiver.
            val clazz = context.classLoader.loadClass("android.os.SystemProperties")
            // An IllegalArgumentException passes to the caller. Any other failure leaves the empty
            // string, such as a missing class or method, denied access or a wrong return type.
            buildCharacteristics =
                clazz.getMethod("get", String::class.java).invoke(clazz, "ro.build.characteristics") as String
        } catch (e: IllegalArgumentException) {
            // Should throw up
            throw e
        } catch (ignored: Exception) {
        }

        return buildCharacteristics
    }

    /**
     * Converts a whole number of cents to a plain decimal string: "1999" becomes "19.99" and "100"
     * becomes "1". Null or empty input gives "", and text that is not a Long throws
     * NumberFormatException. Dividing by 100 always terminates, so divide needs no rounding mode.
     */
    fun centsToYuan(price: String?): String {
        return if (TextUtils.isEmpty(price)) "" else BigDecimal.valueOf(price?.toLong()!!)
            .divide(BigDecimal(100)).toPlainString()
    }

    fun getNetworkStateChecker(): NetworkStateChecker {
        // Unchecked cast of the lazily built shared instance; the lazy delegate creates it on
        // first access.
        return NetworkStateChecker.instanceLazy.value as NetworkStateChecker
    }


    fun generateKey(data:String, value:Int): Int {
        return p_2.a(data, value, 31)
    }

    /**
     * Encrypts the UTF-8 bytes of the input with AES in ECB mode with PKCS5 padding, under a key
     * fixed in the code, and returns the ciphertext as single-line Base64. ECB takes no IV, so the
     * same input always gives the same output. Any exception is printed to stdout and yields null.
     */
    fun aesEncrypt(phoneNum: String): String? {
        try {
            // 创建AES加密器
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // 设置密钥
            val key = "AES_KEY_16_BYTES".toByteArray();
            val secretKey = SecretKeySpec(key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // 加密数据
            val data = phoneNum.toByteArray(charset("UTF-8"));
            val encryptedData = cipher.doFinal(data);

            // 将密文转换为Base64字符串
            val base64Str = Base64.encodeToString(encryptedData, Base64.NO_WRAP);

            return base64Str;
        } catch (e: java.lang.Exception) {
            println("Error encode: $e")
            return null
        }
    }

    fun getStringRes(id:Int):String{
        return PhoneLoginHelper.application.getString(id)
    }

    /**
     * 显示桌面通知的开关界面
     */
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            // On API 26 and up this opens the app's notification settings screen, identified by
            // the package extra. On 24 and 25 only extras are set, and below 24 the intent stays
            // empty, so on those versions it has no action to resolve.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            } else if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Fallback to the app details screen, used when the first startActivity throws. This
            // second startActivity is not guarded, so its exception reaches the caller.
            e.printStackTrace()
            // 上面的方法无法打开设置时，跳转到应用详情页面
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * 打开手机号登录的网页
     */
    fun startPhoneLoginWeb(context: Context, bundle: Bundle) {
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * dp转px
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel. For example,
        // 3dp at density 2.625 is 7.875, plus 0.5 is 8.375, which returns 8.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, PhoneLoginHelper.application.resources.displayMetrics) + 0.5f).toInt()
    }

    /**
     * dp转px
     */
    fun dpToPxApp(dp: Int): Int {
        // Unlike dpToPx, this truncates and reads its metrics from SubInitManager.appContext. For
        // example, 3dp at density 2.625 returns 7.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), SubInitManager.appContext.resources.displayMetrics).toInt()
    }

    fun View.setOnSafeClick(block: (View) -> Unit) {
        // Registers block through the setOnViewClickListener extension, passing 1000L as its first
        // argument.
        setOnViewClickListener(1000L, block)
    }

    /**
     * Adapts a classic OnClickListener to the lambda overload, so both forms take the same path.
     */
    fun View.setOnSafeClick(listener: View.OnClickListener) = setOnSafeClick { listener.onClick(it) }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setTransparentStatusBar(window: Window, darkMode: Boolean) {
        // 清除半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏为高亮模式
        if (darkMode) {
            // Assigning systemUiVisibility replaces every flag the decor view had before. With
            // darkMode, the status bar shows dark icons for a light background, and content draws
            // behind it.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Without darkMode the icons keep their default colour. LAYOUT_STABLE keeps inset
            // values steady when the bars show or hide.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // 修改原来状态栏为透明
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 设置全屏非沉浸式
     */
    fun setFullScreenStatusBar(window: Window) {
        // Both bars are shown and the status bar icons are set for a light background. Then
        // content is laid out under a transparent status bar, with a black navigation bar.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.isAppearanceLightStatusBars = true
        // This assignment replaces all systemUiVisibility flags previously set on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
    }

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        val display: Display?
        display = if (Build.VERSION.SDK_INT >= 30) {
            activity.display
        } else {
            val windowManager =
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return 0
            windowManager.defaultDisplay
        }
        if (display == null) {
            return -1
        }
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * 添加键盘监听事件
     */
    fun addKeyboardListener(window: Window?, heightCallback: HeightCallback) {
        // A null window is ignored. FLAG_LAYOUT_NO_LIMITS is cleared, only when set, before the
        // first measurement.
        window ?: return
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val frameLayout = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
        // A one-element array gives KeyboardHeightListener a mutable starting height that shadows
        // the field of the same name. It is seeded from getKeyboardHeight, which may also reset
        // the shared baseline.
        val lastKeyboardHeight = intArrayOf(getKeyboardHeight(window))
        // 键盘监听
        val keyboardListener = KeyboardHeightListener(window, lastKeyboardHeight, heightCallback)
        frameLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // Stored under tag key -8 so removeKeyboardListener can find and detach it. Calling this
        // twice overwrites the tag, and then only the last listener can be removed.
        frameLayout.setTag(-8, keyboardListener)
    }

    /**
     * 移除键盘监听事件
     */
    fun removeKeyboardListener(window: Window?) {
        window ?: return
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val frameLayout = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
        // If nothing, or something other than a layout listener, is stored under tag -8, the
        // observer is left untouched. The tag is not cleared after removal.
        val listener = frameLayout.getTag(-8)
        if (listener is ViewTreeObserver.OnGlobalLayoutListener) {
            frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * 尝试获取键盘高度
     */
    @JvmStatic
    fun getKeyboardHeight(window: Window?): Int {
        // A null window returns 0 and leaves the baseline unchanged.
        window ?: return 0
        val decorView = window.decorView

        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        Log.d("ZooKeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.bottom - rect.bottom))
        // The gap between the bottom of the decor view and the bottom of the visible frame, made
        // non-negative. It covers the keyboard plus any bars at the bottom.
        val keyboardHeight = abs(decorView.bottom - rect.bottom)

        // 导航栏高度
        val rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(decorView)
        // When root insets are unavailable, the navigation bar height counts as zero. Insets are
        // taken ignoring visibility, so a hidden navigation bar still counts.
        val navigationBarHeight = if (rootWindowInsetsCompat == null) {
            0
        } else {
            val insets = rootWindowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            abs(insets.bottom - insets.top)
        }

        // 状态栏高度
        val statusBarHeight = decorView.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        ).let {
            // Status bar height comes from the platform dimen resource, or 0 when the identifier
            // is not found.
            if (it > 0) decorView.context.resources.getDimensionPixelSize(it) else 0
        }

        // Example: bottom 2400 and visible bottom 2300 give a gap of 100. With a navigation bar of
        // 80 and a status bar of 60, the threshold is 140, so 100 becomes the baseline and 0 is
        // returned. A later gap of 1000 exceeds 140 and returns 1000 - 100 = 900.
        return if (keyboardHeight <= navigationBarHeight + statusBarHeight) {
            lastKeyboardHeight = keyboardHeight
            0
        } else {
            keyboardHeight - lastKeyboardHeight
        }
    }


    fun getSharedHolder(): SharedHolder {
        return SharedHolder.shared
    }

    fun closeQuietly(closeable: Closeable?) {
        if (null != closeable) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // Null does nothing. Only IOException is swallowed and logged; other exceptions
                // from close propagate.
                AppLog2.log("IOUtil", "closeSecure IOException")
            }

        }
    }

    /**
     * 用 LoaderCallbacks 配置并启动协程，异常交给其错误回调处理
     */
    fun CoroutineScope.launchWithCallbacks(init: LoaderCallbacks<Any?>.() -> Unit) {
        // Extension on CoroutineScope. init fills the callbacks, then the coroutine runs onRequest
        // on the main dispatcher with the inner scope as argument. The exception handler in the
        // context is CoroutineErrorHandlerElement, which forwards to onError. onSuccess is not
        // called here.
        val context = Dispatchers.Main
        val callbacks = LoaderCallbacks<Any?>()
        callbacks.init()
        launch(CoroutineErrorHandlerElement(callbacks)) {
            withContext(context) {
                callbacks.onRequest?.invoke(this)
            }
        }
    }

    /** Runs the request that [block] sets in [scope] and hands its result to onSuccess; a failure goes to onError. */
    fun <T> launchCoroutine(scope: CoroutineScope, block: (LoaderCallbacks<T>) -> Unit) {
        val callbacks = LoaderCallbacks<T>()
        block(callbacks)
        // request runs on the scope's own dispatcher, with no switch. A null request still calls
        // onSuccess, with null. If request throws, onSuccess is skipped and the exception goes to
        // the handler element.
        scope.launch(CoroutineErrorHandlerElement(callbacks)) {
            val result = callbacks.request?.invoke()
            callbacks.onSuccess?.invoke(result)
        }
    }

    /**
     * 对字符串进行MD5摘要
     */
    fun md5(data: String): String {
        return try {
            // 创建MD5摘要算法的MessageDigest对象
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            // Digest of the UTF-8 bytes. Each byte is masked to 0..255 and written as two hex
            // digits; for example, 0x0A gives "a", padded to "0a". The result is always 32
            // characters, uppercased at the end.
            val md5data: ByteArray = instance.digest(data.toByteArray(charset("utf-8")))
            val buf: StringBuffer = StringBuffer()
            for (i in md5data.indices) {
                val str = Integer.toHexString(0xff and md5data[i].toInt())
                if (str.length < 2) {
                    buf.append("0").append(str)
                } else {
                    buf.append(str)
                }
            }
            // A return inside try exits the function directly. The catch returns the input
            // unchanged when MD5 is unavailable.
            return buf.toString().uppercase(Locale.ROOT)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            data
        }
    }


    /**
     * Each event is always written to AppLog2, but sent to AnalyticsReporter only when the
     * experiment check passes. The check runs again for the channel event.
     */
    fun reportPaySuccess(reportPayChannel:Int) {
            AppLog2.log("XhReport", "event = pay_success")
            if (ExperimentUtil.isEnabled(
                    AnalyticsReporter.appLogExperimentId,
                    AnalyticsReporter.getCurrencyMode()
                )
            ) {
                AnalyticsReporter.report(
                    "pay_success",
                    null,
                    false
                )
            }
            // Channel codes 0, 5 and 7 each get their own suffixed event. Every other value,
            // including negatives, falls to pay_success_a.
            when (reportPayChannel) {
                0 -> {
                    AppLog2.log("XhReport", "event = pay_success_w")
                    if (ExperimentUtil.isEnabled(
                            AnalyticsReporter.appLogExperimentId,
                            AnalyticsReporter.getCurrencyMode()
                        )
                    ) {
                        AnalyticsReporter.report(
                            "pay_success_w",
                            null,
                            false
                        )
                    }
                }
                5 -> {
                    AppLog2.log("XhReport", "event = pay_success_hw")
                    if (ExperimentUtil.isEnabled(
                            AnalyticsReporter.appLogExperimentId,
                            AnalyticsReporter.getCurrencyMode()
                        )
                    ) {
                        AnalyticsReporter.report(
                            "pay_success_hw",
                            null,
                            false
                        )
                    }
                }
                7 -> {
                    AppLog2.log("XhReport", "event = pay_success_honor")
                    if (ExperimentUtil.isEnabled(
                            AnalyticsReporter.appLogExperimentId,
                            AnalyticsReporter.getCurrencyMode()
                        )
                    ) {
                        AnalyticsReporter.report(
                            "pay_success_honor",
                            null,
                            false
                        )
                    }
                }
                else -> {
                    AppLog2.log("XhReport", "event = pay_success_a")
                    if (ExperimentUtil.isEnabled(
                            AnalyticsReporter.appLogExperimentId,
                            AnalyticsReporter.getCurrencyMode()
                        )
                    ) {
                        AnalyticsReporter.report(
                            "pay_success_a",
                            null,
                            false
                        )
                    }
                }
            }
    }

    /**
     * @param int  log level {@link Log}
     * @param tag  log 标签
     * @param content  log 内容
     */
    fun logLong(int: Int, tag: String, content: String) {
        // Content shorter than 1000 characters is printed as is. From here on, length is measured
        // in bytes of the default charset.
        val limit = 1000
        if (limit > content.length) {
            Log.println(int, tag, content)
            return
        }

        var content = content.toByteArray()
        val max_str_length = 4000
        // Up to 4000 bytes prints in one call; larger content is split into numbered parts.
        if (max_str_length >= content.size) {
            Log.println(int, tag, String(content))
        }else {
            var i=1
            while (max_str_length < content.size){
                var contentSub = if(max_str_length>=content.size){
                    String(content.copyOf(content.size))
                }else{
                    // Decodes the first 4000 bytes and drops the last character, so a character
                    // cut at the byte boundary is not printed. The next part starts after the byte
                    // length of the printed text, re-encoded. Example: 9000 ASCII bytes print as
                    // parts of 3999, 3999 and 1002 bytes.
                    var top = String(content.copyOf(max_str_length))
                    top.substring(0,top.length - 1)
                }
                Log.println(int,tag,String.format("[ 分段打印(%s) ] ==> %s",i,contentSub))
                content = content.copyOfRange(contentSub.toByteArray().size,content.size)
                i++
            }
            // The final part, at most 4000 bytes, carries the next index.
            Log.println(int,tag,String.format("[ 分段打印(%s) ] ==> %s",i,String(content)))
        }
    }


}
