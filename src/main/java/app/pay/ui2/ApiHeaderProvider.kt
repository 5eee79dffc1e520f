/*
 * Supplies request metadata through HeaderProvider: the app name from resources, the account ID
 * from stored prefs, and an insertion-ordered header map holding a fixed device type and the SDK's
 * API token.
 */
package app.pay.ui2

import android.app.Application
import app.core2.HeaderProvider
import app.prefs2.PrefsStore
import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import java.util.LinkedHashMap

/** 提供应用名、账号 ID 和 API 请求头。*/
internal class ApiHeaderProvider(
    private val application: Application,
    private val app: AppInitializer,
) : HeaderProvider {
    override fun appName(): String = application.getString(R.string.app_name)
    override fun accountId(): String = PrefsStore.factory.getInstance(app.app)?.accountId.orEmpty()
    override fun headers(): LinkedHashMap<String, String> = LinkedHashMap<String, String>().apply {
        put("device", "phone")
        // A null token still adds the header, with an empty value, instead of leaving it out.
        put("api-token", app.sdkConfig.getApiToken() ?: "")
    }
}
