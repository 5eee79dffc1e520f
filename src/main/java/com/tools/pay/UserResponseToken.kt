/*
 * Holds the generic type BaseResponse<User> for Gson deserialization.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse

class UserResponseToken : TypeToken<BaseResponse<User>>()
