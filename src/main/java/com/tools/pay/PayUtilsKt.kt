package com.tools.pay

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Rounding down means a value is truncated, never rounded up: 1.239 formats as "1.23" and 2.0 as
 * "2".
 */
private val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}
const val defaultValue = 0

val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

fun <K, V> Map<K, V>.toJsonBody(): RequestBody {
    val json = Gson().toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * The body of a successful response, or "" for a failed status or a body that breaks off while it
 * is read, so that an OkHttp callback always resumes its caller.
 */
fun Response.successBodyText(): String = try {
    if (isSuccessful) body?.string().orEmpty() else ""
} catch (e: IOException) {
    e.printStackTrace()
    ""
}

/**
 * Keys and values go in with addEncoded, so they must already be URL-encoded; a null value is sent
 * as the text "null".
 */
fun <K, V> Map<K, V>.toFormBody(): RequestBody {
    val b = FormBody.Builder()
    this.forEach { (k, v) ->
        b.addEncoded(k.toString(), v.toString())
    }
    return b.build()
}

/**
 * Both checks are needed because an activity can be finishing before it is destroyed.
 */
fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}
