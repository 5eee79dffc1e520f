/*
 * Handles clicks on the authorization page's controls and the token results of one-key login.
 * onClick maps each click code to an action: logging, closing the page through the host's
 * authHelper, storing the checkbox state, or opening a protocol link. onTokenFailed reports a
 * failure or a cancel through PhoneLoginHelper.mPlCallback, falls back to PlNoteLoginActivity, and
 * then resets PreLoginState. onTokenSuccess marks the page as opened on code 600001. On code
 * 600000 it stores the token in PreLoginState.sessionId and launches a LoginApi request, whose
 * result decides between success and the fallback page. The activity must be an AuthPageHost for
 * click codes that cast it, and an Activity or null for the token callbacks.
 */
package app.phonelogin.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.login.api.LoginApi
import app.login.auth.PreLoginState
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import coroutine.CoroutineLauncher
import dispatcher.IoDispatcher
import org.json.JSONException
import org.json.JSONObject
import coroutine.AppScope
import scope.DefaultDispatchers
import subscribe.ui.LoginErrorHandler

/**
 * 授权页控件点击及token回调
 */
class AuthCallbackListener(private val activity: Any?) : AuthUIControlClickListener, TokenResultListener {

    /**
     * 自定义控件点击回调
     *
     * @param code     回调code码
     * @param context  用户调用context
     * @param jsonObj  点击后返回数据，处理的code如下：
     *                 700000(返回按钮) 700001(切换其他登录方式) 700002/700003(check框状态变更) 700004(协议)
     *                 700009(二次弹窗协议) 700010/700011(用户调用userControlAuthPageCancel后左上角返回/物理返回键返回)
     */
    override fun onClick(code: String, context: Context, jsonObj: String) {

        // Stays null when the payload is empty, so the "!!" reads below throw for codes 700002,
        // 700004 and 700009.
        var jsonObject: JSONObject? = null

        // A payload that fails to parse becomes an empty JSONObject, so the opt reads below return
        // defaults such as false or "" instead of throwing.
        try {
            if (!TextUtils.isEmpty(jsonObj)) {
                jsonObject = JSONObject(jsonObj)
            } else {
                jsonObject = null
            }
        } catch (ignored: JSONException) {
            jsonObject = JSONObject()
        }

        // Codes 700000, 700010 and 700011 all close the page through the host's authHelper; 700004
        // and 700009 differ only in their log text.
        when (code) {
            "700000" -> {
                PhoneLoginLog.logError("DialogBottomConfig", "点击了授权页默认返回按钮")
                (activity as AuthPageHost).authHelper.quitLoginPage()
            }
            "700001" -> PhoneLoginLog.logError("DialogBottomConfig", "点击了授权页默认切换其他登录方式")
            "700002" -> jsonObject!!.optBoolean("isChecked")
            "700003" -> {
                // The stored privacy state falls back to false when no payload arrived; the log
                // line after it uses the same fallback.
                PhoneLoginHelper.setOneKeyPrivacyState(
                    jsonObject?.optBoolean("isChecked") ?: false
                )
                PhoneLoginLog.logError("DialogBottomConfig", "checkbox状态变为" + (jsonObject?.optBoolean("isChecked") ?: false))
            }
            "700004" -> {
                // optString returns "" for a missing key, so a payload without "name" or "url"
                // still reaches openProtocol, with empty strings.
                val protocolTitle1 = jsonObject!!.optString("name")
                val protocolUrl1 = jsonObject.optString("url")
                PhoneLoginLog.logError("DialogBottomConfig", "点击协议，name: $protocolTitle1" + ", url: " +
                        protocolUrl1)
                (activity as AuthPageHost).openProtocol(protocolUrl1, protocolTitle1)
            }
            "700009" -> {
                val protocolTitle2 = jsonObject!!.optString("name")
                val protocolUrl2 = jsonObject.optString("url")
                PhoneLoginLog.logError("DialogBottomConfig", "二次弹窗点击协议，name: $protocolTitle2" + ", url: " +
                        protocolUrl2)
                (activity as AuthPageHost).openProtocol(protocolUrl2, protocolTitle2)
            }
            "700010" -> {
                PhoneLoginLog.logError("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                (activity as AuthPageHost).authHelper.quitLoginPage()
            }
            "700011" -> {
                PhoneLoginLog.logError("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                (activity as AuthPageHost).authHelper.quitLoginPage()
            }
            else -> PhoneLoginLog.logError(
                "DialogBottomConfig",
                "code $code" + "jsonObj = " + jsonObject?.toString()
            )
        }
    }

    /**
     * 获取token失败的回调
     *
     * @param tokenRet 详见TokenRet类
     */
    override fun onTokenFailed(tokenRet: String) {
        // Local copy of the constructor value, used by the Activity casts below.
        val activity = activity
        PhoneLoginLog.logError(
            "PhoneLoginHelper",
            "onTokenFailed：$tokenRet"
        )
        // The loading view is hidden before parsing, so it is removed even when parsing throws.
        PreLoginState.authHelper?.hideLoginLoading()
        try {
            // A null parse result is tolerated: the code falls back to "-2" and the message to "".
            val tokenRets = TokenRet.fromJson(tokenRet)
            // Code 700000 is the page-back case and is reported as a cancel; every other code is
            // reported as an error and opens the fallback page.
            if ("700000" != tokenRets?.code) {
                // preGotFlag is set only in onTokenSuccess on code 600001, when the page was
                // shown. For example, a failure after the page opened goes to reportError, and an
                // earlier failure goes to onFailure.
                if (PreLoginState.preGotFlag) {
                    PhoneLoginHelper.mPlCallback?.reportError(
                        "one_key_login",
                        tokenRets?.code ?: "-2",
                        tokenRets?.code ?: "-2",
                        tokenRets?.msg ?: ""
                    )
                } else {
                    //非预取token失败
                    PhoneLoginHelper.mPlCallback?.onFailure(
                        "one_key_login",
                        tokenRets?.code ?: "-2",
                        tokenRets?.code ?: "-2",
                        tokenRets?.msg ?: ""
                    )
                }
                // The note login page is opened with the configured type as the fallback sign-in
                // for any failure that is not a page-back.
                PlNoteLoginActivity.start(activity as Activity?, PreLoginState.config.type)
            } else { //Page back
                PhoneLoginHelper.mPlCallback?.onCancel("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PhoneLoginLog.logError(
                "PhoneLoginHelper",
                "onTokenFailed catch Exception：" + e.message
            )
            // Parsing errors also fall back to the note login page.
            PlNoteLoginActivity.start(activity as Activity?, PreLoginState.config.type)
        }
        // This reset runs after every branch, including the catch, so the next attempt starts with
        // preGotFlag false and no listener attached to authHelper.
        PreLoginState.preGotFlag = false
        PreLoginState.authHelper?.quitLoginPage()
        PreLoginState.authHelper?.setAuthListener(null)
    }

    /**
     * 获取token成功的回调
     *
     * @param tokenRet 详见TokenRet类
     */
    override fun onTokenSuccess(tokenRet: String) {
        // Local copy that the success lambda and LoginErrorHandler capture for their Activity
        // casts.
        val activity = activity
        try {
            // Any exception while parsing or starting the request lands in the catch below, which
            // opens the fallback login page.
            val tokenRets = TokenRet.fromJson(tokenRet)
            PhoneLoginLog.logDebug(
                "PhoneLoginHelper",
                "tokenRet " + tokenRets.msg + " " + tokenRets.code
            )
            // Code 600001 means the page was shown; the preGotFlag set here changes how
            // onTokenFailed reports later failures.
            if ("600001" == tokenRets.code) {
                PhoneLoginHelper.mPlCallback?.onPageOpened()
                PhoneLoginLog.logInfo("唤起授权页成功：$tokenRet")
                PreLoginState.preGotFlag = true
            }
            if ("600000" == tokenRets.code) {
                PhoneLoginLog.logInfo("获取token成功：${tokenRets.code}")
                PreLoginState.config
                // The token is kept in shared state and then copied into the request bean as
                // accessToken.
                PreLoginState.sessionId = tokenRets.token
                val requestBean =
                    OneKeyLoginRequestBean().apply {
                        accessToken = PreLoginState.sessionId
                    }

                // With mRetrofit null, api is null and no request is launched, but the listener is
                // still cleared below.
                val api =
                    PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)
                api?.let {
                    // OneKeyLoginLambda performs the call, successHandler receives the parsed
                    // result, and LoginErrorHandler is passed as the error callback.
                    CoroutineLauncher.launch<OneKeyLoginResultBean>(
                        scope = AppScope.get(),
                        dispatcherType = DefaultDispatchers.type,//类型
                        dispatcher = IoDispatcher.dispatcher,//协程
                        //登录
                        loginHandler = OneKeyLoginLambda(it, requestBean),
                        //成功回调
                        successHandler = { result ->
                            PhoneLoginLog.logInfo("成功 = $result} ")
                            val success = result?.message?.code == 200
                            if (success) {
                                // Only message.code 200 counts as success; the auth page is then
                                // closed.
                                PhoneLoginLog.logDebug("PhoneLoginHelper","onTokenSuccess onSuccess and refresh")
                                PhoneLoginHelper.mPlCallback?.onSuccess("one_key_login")
                                PreLoginState.authHelper?.quitLoginPage()
                            }else{
                                // A non-200 code such as 401 is reported as ("one_key_login",
                                // "401", messageInfo, ""). A null result or message gives a null
                                // code and is reported as "-1"/"net_err". Both branches open the
                                // fallback page and close the auth page.
                                if (result?.message?.code != null){
                                    PhoneLoginLog.logDebug("PhoneLoginHelper","onTokenSuccess onSuccess fail ${result?.message}")
                                    PhoneLoginHelper.mPlCallback?.reportError("one_key_login",result.message?.code.toString(),result.message?.messageInfo.toString(),"")
                                    PlNoteLoginActivity.start(activity as Activity?, PreLoginState.config.type)
                                    PreLoginState.authHelper?.quitLoginPage()
                                }else {
                                    PhoneLoginLog.logDebug("PhoneLoginHelper","onTokenSuccess onSuccess fail NET_ERR_CODE")
                                    PhoneLoginHelper.mPlCallback?.reportError("one_key_login","-1","-1","net_err")
                                    PlNoteLoginActivity.start(activity as Activity?, PreLoginState.config.type)
                                    PreLoginState.authHelper?.quitLoginPage()
                                }
                            }
                        },
                        errorCallback = LoginErrorHandler(1, activity as Activity?)
                    )
                }

                // The listener is cleared only on code 600000; other success codes, such as
                // 600001, keep it attached for later callbacks.
                PreLoginState.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            // Parsing or launch errors are logged and send the user to the note login page; the
            // auth page is not closed here.
            PhoneLoginLog.logError("PhoneLoginHelper", "onTokenSuccess catch Exception " + e.message)
            e.printStackTrace()
            PreLoginState.config
            PlNoteLoginActivity.start(activity as Activity?, PreLoginState.config.type)
        }
    }

}
