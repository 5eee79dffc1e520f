/*
 * Anonymous-style TypeToken subclass that keeps the generic type BaseResponse<User> at runtime, so
 * Gson can deserialize the nested User despite type erasure.
 */
package com.tools.pay;

import com.google.gson.reflect.TypeToken;
import com.tools.pay.entity.User;
import com.tools.pay.net.BaseResponse;

public final class BaseResponseTypeToken extends TypeToken<BaseResponse<User>> {
}
