/*
 * Handles a watermark pick. It logs a click event named after the watermark's type code, then
 * hands a CameraLaunchAction for that watermark to the prefs store's checkAttemptsThen under the
 * home_watermark key.
 */
package home

import android.content.Context
import analytics.Analytics
import com.mivozo.camera.home.CameraLaunchAction
import app.watermark.ui.Watermark as WatermarkItem
import app.prefs2.PrefsStore

class WatermarkSelectHandler(private val context: Context) : (WatermarkItem) -> Unit {

    override fun invoke(watermark: WatermarkItem) {
        val watermarkType = watermark.type
        val suitId: String

        // Codes 0 to 10 match the entries in WatermarkDefaults and any other code logs unknown,
        // e.g. type 9 logs click_model_brand.
        suitId = when (watermarkType) {
            0 -> "click_model_attendance"
            1 -> "click_model_engineering"
            2 -> "click_model_custom"
            3 -> "click_model_property"
            4 -> "click_model_patrol"
            5 -> "click_model_altitude"
            6 -> "click_model_meeting"
            7 -> "click_model_coordinate"
            8 -> "click_model_scene"
            9 -> "click_model_brand"
            10 -> "click_model_test"
            else -> "unknown"
        }

        // Logged before the attempts check, so it is recorded whatever that check decides.
        Analytics.trackEvent("click", "watermark", suitId)

        val appContext = context
        val action = CameraLaunchAction(context, watermark)

        val store = PrefsStore.factory.getInstance(appContext)
        // The action is handed over rather than run here; whether and when it runs is up to
        // checkAttemptsThen.
        store.checkAttemptsThen(context, "home_watermark", action)
    }
}
