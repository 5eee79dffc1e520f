/*
 * A single lazily built Retrofit serves every create call, and intercept sits in its only OkHttp
 * client.
 */
package network

import android.os.Handler
import android.os.Looper
import app.config.AppConfig
import app.core2.AppGlobals
import com.product.base.network.exception.StatusCodeException
import com.tools.pay.GsonProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app server's Retrofit. Each request carries the app's headers (AppGlobals.delegate); an answer with a failed
 * HTTP status is also handed to [statusCodeHandler] on the main thread, while the caller gets Retrofit's error.
 */
object NetworkService {
    /** The app server, unless AppConfig.serverUrl names another. */
    val baseUrl: String get() = AppConfig.serverUrl.ifEmpty { "https://api.example" }.removeSuffix("/") + "/"

    var statusCodeHandler: ((StatusCodeException) -> Unit)? = null

    /**
     * The Retrofit is built on the first create, so baseUrl and the Gson instance are read once,
     * and a later change of AppConfig.serverUrl does not reach it. baseUrl always ends in exactly
     * one slash, as Retrofit requires: a value ending in "/api" or "/api/" both end as "/api/".
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(::intercept).build())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
    }

    fun instance() = this

    fun <T> create(api: Class<T>): T = retrofit.create(api)

    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header replaces any value already set under the same name. No delegate means no extra
        // headers.
        AppGlobals.delegate?.headers()?.forEach { (name, value) -> request.header(name, value) }
        val response = chain.proceed(request.build())
        if (!response.isSuccessful) {
            val exception = StatusCodeException(response.code)
            // The handler is read when the response arrives and runs later on the main thread. The
            // response is returned unchanged, so Retrofit still sees the error.
            statusCodeHandler?.let { handler -> Handler(Looper.getMainLooper()).post { handler(exception) } }
        }
        return response
    }
}
