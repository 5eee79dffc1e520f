/*
 * Parses the raw map once, at construction. resultStatus becomes an Int, or -1 when it is absent
 * or not numeric. result is split on & and then on the first = into the Bundle.
 */
package com.tools.pay.entity

import android.os.Bundle

/**
 * The result map of Alipay's AuthTask.authV2: resultStatus ("9000" success, "6001" cancelled), memo, and a
 * result string of key=value pairs (auth_code, result_code, …), given here as a Bundle.
 */
class AliAuthResult(raw: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: Int = raw?.get("resultStatus")?.toIntOrNull() ?: -1
    val resultMsg: String? = raw?.get("memo")
    val result: Bundle = Bundle()

    init {
        // For example, auth_code="ab"&result_code=200 gives an auth_code of ab once removeBrackets
        // strips the quotes. A pair without = stores an empty value, and a pair with an empty key
        // is dropped.
        raw?.get("result")?.split("&")?.forEach { pair ->
            val key = pair.substringBefore("=")
            var value = pair.substringAfter("=", "")
            if (removeBrackets) value = value.removePrefix("\"").removeSuffix("\"")
            if (key.isNotEmpty()) result.putString(key, value)
        }
    }

    val authCode: String? get() = result.getString("auth_code")

    val resultCode: String get() = result.getString("result_code") ?: ""

    override fun toString() = "AliAuthResult(resultStatus=$resultStatus, resultMsg=$resultMsg, result=$result)"
}
