/*
 * Listener for the phone-login flow's events, from the page opening, through the login buttons and
 * agreement links, to the outcome. Each third-party sign-in button has its own method. Failures
 * carry a code, a reason and a message as strings, and only onEvent may receive a null type.
 */
package app.login.api

/**
 * What the phone-login pages report to the app: each call carries the page type ("one_key_login" or "sms_login").
 */
interface PhoneLoginCallback {
    fun onPageOpened()
    fun onLogin(type: String)
    fun onHuaweiLogin(type: String)
    fun onHonorLogin(type: String)
    fun onWxLogin(type: String)
    fun onAliPayLogin(type: String)
    fun onRegister(type: String)
    fun onPrivacy(type: String)
    fun onProtocol(type: String)
    fun onEvent(type: String?)
    fun onSuccess(type: String)
    fun onFailure(type: String, code: String, reason: String, msg: String)
    fun reportError(type: String, code: String, reason: String, msg: String)
    fun onCancel(type: String)
    fun onClose(type: String)
}
