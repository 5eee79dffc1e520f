/*
 * An abstract adapter: every PhoneLoginCallback method is implemented, most of them forwarding to
 * a few open hooks that do nothing by default, so a subclass overrides only what it needs.
 */
package login

import app.login.api.PhoneLoginCallback

/**
 * The app's side of the phone login: turns the login pages' calls into the hooks a screen overrides. A failure and a
 * reported error are both a failed login; the Huawei entries (one-key page, SMS page, after the agreement dialog)
 * ask for the Huawei login; the one-key page opening is the login type the SMS result is tagged with.
 */
abstract class Logger2 : PhoneLoginCallback {
    open fun onLoginStart(type: String) {}
    open fun onLoginSuccess(type: String) {}
    open fun onLoginFailed(type: String, code: String, reason: String, msg: String) {}
    open fun onOneKeyLoginRequested() {}
    open fun onHuaweiLoginRequested(type: String) {}
    open fun onLoginTypeSelected(type: String) {}

    override fun onPageOpened() = onLoginTypeSelected("one_key_login")
    override fun onLogin(type: String) = onHuaweiLoginRequested(type)
    override fun onHuaweiLogin(type: String) = onHuaweiLoginRequested(type)
    /**
     * A null event type is passed on as an empty string, since the hook takes a non-null type.
     */
    override fun onEvent(type: String?) = onHuaweiLoginRequested(type ?: "")
    override fun onSuccess(type: String) = onLoginSuccess(type)
    override fun onFailure(type: String, code: String, reason: String, msg: String) = onLoginFailed(type, code, reason, msg)
    /**
     * The hook cannot tell a failure from a reported error, because both pass the same four
     * values.
     */
    override fun reportError(type: String, code: String, reason: String, msg: String) = onLoginFailed(type, code, reason, msg)
    /**
     * The remaining callbacks are dropped, and no hook receives them.
     */
    override fun onHonorLogin(type: String) {}
    override fun onWxLogin(type: String) {}
    override fun onAliPayLogin(type: String) {}
    override fun onRegister(type: String) {}
    override fun onPrivacy(type: String) {}
    override fun onProtocol(type: String) {}
    override fun onCancel(type: String) {}
    override fun onClose(type: String) {}
}
