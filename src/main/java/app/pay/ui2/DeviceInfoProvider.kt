/*
 * Answers DeviceIdentifier queries through DeviceUtils with the application context.
 */
package app.pay.ui2

import com.mivozo.camera.AppInitializer
import app.applog.DeviceIdentifier
import device.DeviceUtils

/** 返回网络运营商和 Android ID。 */
internal class DeviceInfoProvider(private val app: AppInitializer) : DeviceIdentifier {
    /**
     * The value reported as the device ID is the network operator string.
     */
    override fun getDeviceId(): String = DeviceUtils.getNetworkOperator(app.app.applicationContext)
    override fun getAndroidId(): String = DeviceUtils.getAndroidId(app.app.applicationContext)
}
