/*
 * Function0 action that starts Huawei login through the global callback with the "one_key_login"
 * source.
 */
package app.phonelogin.ui;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

public final class OneKeyLoginAction implements Function0 {
    @Override
    public final Object invoke() {
        // The callback is dereferenced directly, so one must be registered before invoke runs.
        PhoneLoginHelper.INSTANCE.getPlCallback().onHuaweiLogin("one_key_login");
        return null;
    }
}
