/*
 * Keeps the generic BaseResponse<FunctionalPlanGroup> type available at runtime so Gson can
 * deserialize the wrapper.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.net.BaseResponse

internal class FunctionalPlanGroupToken : TypeToken<BaseResponse<FunctionalPlanGroup>>() {
}
