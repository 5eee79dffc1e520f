/*
 * Holds the payment SDK's shared state and the server calls behind it: the device token, the oaid,
 * the app version name and the current user. init runs at startup. On first open it logs out. If
 * no registration is recorded, it registers through the login endpoint. It then falls back to
 * queryUser and finally reports to the listener on the main thread. cancelAccount, queryUser and
 * querySkus each wrap an async OkHttp call in suspendCancellableCoroutine, so callers suspend
 * until the callback resumes them. User results are mirrored both into userState and into
 * PayPreferences flags.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import baselibrary.BaseLibrary
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import device.DeviceUtils
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

internal object PaySdkInternal {

    /** SDK 内部使用的应用级协程作用域 */
    val scope: CoroutineScope = MainScope()

    /** 当前用户状态 */
    val userState: MutableStateFlow<User?> = MutableStateFlow(null)

    /** 取支付层一次性任务用的作用域：宿主是 ComponentActivity 时用 lifecycleScope（Activity destroy 自动取消），
     *  否则新建一个 MainScope。 */
    fun scopeFor(activity: Activity?): CoroutineScope =
        if (activity is ComponentActivity) activity.lifecycleScope else MainScope()

    /** 设备 oaid，未配置时异步获取后通过 setOaid 写入。 */
    @JvmField
    var oaid: String? = null

    /**
     * Resolves the token in priority order: a non-blank deviceToken from the config, then a
     * non-blank value cached in PayPreferences, then BaseLibrary.getTk. If getTk throws, an MD5
     * hex of the device id concatenated with the package name is used instead. Whatever this last
     * step yields is written to PayPreferences, so later calls return it from the cache as long as
     * it is not blank.
     */
    fun getToken(): String {
        val config = PaySdk.payConfig
        val configToken = config.deviceToken
        if (!configToken.isNullOrBlank()) {
            return configToken
        }
        val cached = PayPreferences.deviceToken
        if (!cached.isNullOrBlank()) {
            return cached
        }
        val token = try {
            BaseLibrary.getTk(PaySdk.context)
        } catch (t: Throwable) {
            Log.e("PaySdk", "baseLibrary getTK error $t")
            AppInfoCache.md5Hex(DeviceUtils.getDeviceId(PaySdk.context) + PaySdk.context.packageName)
        }.also { PayPreferences.deviceToken = it }
        return token ?: ""
    }


    /**
     * Cancels the current user's account via `GET /api/v1/user/cancel`.
     *
     * On success the register flag is cleared and `true` is returned.
     */
    suspend fun cancelAccount(): Boolean {
        // Network failures, non-2xx statuses and parse errors all resume the suspension with null,
        // and every one of them ends in a false return.
        val url = Request.baseUrl() + "/api/v1/user/cancel"
        val ok = suspendCancellableCoroutine<BaseResponse<Any>?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.getClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.e(e)
                    cont.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        try {
                            // A missing body is read as an empty string. Gson parses empty input
                            // to null, which resumes with null and yields false.
                            val body = response.body?.string() ?: ""
                            val type = object : TypeToken<BaseResponse<Any>>() {}.type
                            cont.resume(GsonProvider.get().fromJson<BaseResponse<Any>>(body, type))
                        } catch (e: Exception) {
                            Logger.e(e)
                            cont.resume(null)
                        }
                    } else {
                        cont.resume(null)
                    }
                }
            })
        }
        // Only a parsed response whose isSuccess is true clears hasRegister, which makes the next
        // init send the registration request again.
        return if (ok != null && ok.isSuccess) {
            PayPreferences.hasRegister = false
            true
        } else {
            false
        }
    }

    /**
     * SDK initialization. Call early.
     * includes:
     *  - start user logic
     *  - register user
     *  - query user.
     * @param initListener notified on the main thread when initialization completes
     */
    fun init(initListener: InitListener?) {
        // 1. prepare oaid
        val config = PaySdk.payConfig
        // A configured oaid is used as is. Only when it is null or empty does the async fetch run,
        // and its callback writes the value later through setOaid, so oaid can still be null while
        // the coroutine below runs.
        oaid = config.oaid
        if (oaid.isNullOrEmpty()) {
            DeviceUtils.fetchOaid(PaySdk.context) { value -> setOaid(value) }
        }

        scope.launch {
            // On first open, Request.logout runs on the IO dispatcher before registration. The
            // flag is cleared only afterwards, so later launches skip this step.
            if (PayPreferences.isFirstOpen) {
                Logger.d("is first open, ensure logout")
                withContext(Dispatchers.IO) {
                    Request.logout()
                }
                PayPreferences.isFirstOpen = false
            }
            // check register
            var user: User? = null
            if (!PayPreferences.hasRegister) {
                Logger.d("register user")
                withContext(Dispatchers.IO) {
                    // 2. register user; the Register header = "true" marks this call as a registration
                    val url = Request.baseUrl() + "/api/v2/user/login"
                    val request = okhttp3.Request.Builder().url(url).header("Register", "true")
                        .post(EMPTY_REQUEST).build()
                    // Any exception, from execute or from parsing, ends as a null user. A non-2xx
                    // status yields empty JSON, which Gson parses to null, so resp and the user
                    // are null as well.
                    user = try {
                        val response = Request.getClient().newCall(request).execute()
                        val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
                        val type = object : TypeToken<BaseResponse<User>>() {}.type
                        val resp = GsonProvider.get().fromJson<BaseResponse<User>>(json, type)
                        // hasRegister and isNewUser are stored only when isSuccess is true, but
                        // result is returned either way, so a non-success response that carries a
                        // result still produces a user here.
                        if (resp?.isSuccess == true) {
                            PayPreferences.hasRegister = true
                            PayPreferences.isNewUser = resp.result?.isNewUser == true
                        }
                        resp?.result
                    } catch (e: Exception) {
                        // Caller continues regardless; user stays null
                        null
                    }

                    // Writes the same fields that queryUser mirrors. isLogin is true only when
                    // paymentThirdPlatformUserId is non-blank.
                    if (user != null) {
                        userState.value = user
                        PayPreferences.userId = user?.id
                        PayPreferences.isVip = user?.isVip == true
                        PayPreferences.isLogin = !user?.paymentThirdPlatformUserId.isNullOrBlank()
                    }
                }
            }
            // Reached when registration was already recorded or produced no user. queryUser then
            // supplies the user and updates userState and the preferences itself.
            if (user == null) {
                Logger.d("query user")
                user = queryUser()
            }

            // The listener receives hasRegister as currently stored, which stays false if
            // registration did not succeed, together with a user that may be null.
            withContext(Dispatchers.Main) {
                initListener?.onInitComplete(PayPreferences.hasRegister, user)
            }
        }
    }


    /**
     * Exposed as a static for Java callers. init also passes it as the callback of the oaid fetch.
     */
    @JvmStatic
    fun setOaid(oaid: String?) {
        this.oaid = oaid
    }


    /**
     * Returns the configured appVersionName when it is non-blank. Otherwise it reads versionName
     * from the PackageManager once and keeps it in AppInfoCache. A lookup failure stores an empty
     * string, so the failing lookup is not repeated on later calls.
     */
    fun getAppVersionName2(): String {
        val config = PaySdk.payConfig
        val configVersion = config.appVersionName
        if (!configVersion.isNullOrBlank()) {
            return configVersion
        }
        // fallback: read from PackageManager
        val context = PaySdk.context
        if (AppInfoCache.appVersionName == null && context != null) {
            try {
                val manager = context.packageManager
                AppInfoCache.appVersionName = manager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                AppInfoCache.appVersionName = ""
            }
        }
        return AppInfoCache.appVersionName!!
    }



    /**
     * Fetches the current user from `/api/v1/user/info` and syncs it to the local state.
     *
     * @return [User] or null
     */
    suspend fun queryUser(): User? {
        val initUrl = Request.baseUrl() + "/api/v1/user/info"
        // The result is null only after onFailure, or when a response with isSuccess true carries
        // a null result. A non-2xx status, unparsable JSON or isSuccess false all resume with an
        // empty User() instead.
        val user = suspendCancellableCoroutine<User?> { cont ->
            val request = okhttp3.Request.Builder().url(initUrl).get().build()
            Request.getClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.e(e)
                    cont.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val any: User?
                    any = if (response.isSuccessful) {
                        try {
                            val `object` = response.body!!.string()
                            val type = object : TypeToken<BaseResponse<User?>?>() {}.type
                            val result = GsonProvider.get().fromJson<BaseResponse<User>>(`object`, type)
                            if (result?.isSuccess == true) {
                                result.result
                            } else {
                                val user = User()
                                user
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                            // user without subscription values
                            val user2 = User()
                            user2
                        }
                    } else {
                        // user without subscription values
                        val user3 = User()
                        user3
                    }
                    cont.resume(any)
                }
            })
        }

        // An empty User() from a failed response also takes this branch. userState then holds that
        // blank user, and isVip and isLogin are written from its field values.
        if (user != null) {
            // restore the newUser flag cached at register time
            user.isNewUser = PayPreferences.isNewUser
            userState.value = user

            PayPreferences.userId = user.id
            // 把会员 / 登录状态同步落盘
            PayPreferences.isVip = user.isVip == true
            PayPreferences.isLogin = !user.paymentThirdPlatformUserId.isNullOrBlank()
        } else {
            // no user returned: clear userState and the vip flag
            userState.value = null
            PayPreferences.isVip = false
        }
        return user
    }

    suspend fun querySkus(page: String?, refreshAll: Boolean): List<Sku>? {
        // With page null the URL has no query string; otherwise page is appended verbatim. For
        // example, page "home" gives .../api/v1/sku/skuAll?page=home.
        val allSkusUrl = StringBuilder()
            .append(Request.baseUrl())
            .append("/api/v1/sku/skuAll")
            .append(if (page != null) "?page=$page" else "")

        val allUserSkus = suspendCancellableCoroutine<List<Sku>?> { cont ->
            val request = okhttp3.Request.Builder().url(allSkusUrl.toString()).get().build()
            Request.getClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.e(e)
                    cont.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        try {
                            val type = object : TypeToken<BaseResponse<List<Sku>>>() {}.type
                            // The body read and the Gson parse sit inside the try. A missing body
                            // or bad JSON therefore resumes with null instead of throwing out of
                            // the callback.
                            val baseResponse: BaseResponse<List<Sku>> = GsonProvider.get().fromJson(response.body!!.string(), type)
                            if (baseResponse.isSuccess) {
                                cont.resume(baseResponse.result)
                            } else {
                                cont.resume(null)
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                            cont.resume(null)
                        }
                    } else {
                        cont.resume(null)
                    }
                }
            })
        }

        // Null and empty lists are returned unchanged without reaching the platforms, so callers
        // can tell a failed request (null) from an empty catalogue.
        if (allUserSkus == null || allUserSkus.isEmpty()) {
            return allUserSkus
        }
        // let every registered platform configure the fetched skus
        val platforms = PlatformRegistry.platforms.values.toMutableList()
        for (platform in platforms) {
            platform.configureSkus(refreshAll, allUserSkus)
        }
        return allUserSkus
    }


    /**
     * Calls [Request.logout] on the IO dispatcher; when it returns `true`,
     * the user is queried again through [PaySdk.queryUser].
     */
    suspend fun checkLogin(): Boolean {
        val login = withContext(Dispatchers.IO) {
            Request.logout()
        }
        // The Boolean from Request.logout is returned as is, whether or not the follow-up user
        // query succeeds.
        if (login) {
            PaySdk.queryUser()
        }
        return login
    }
}
