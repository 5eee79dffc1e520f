/*
 * Supplies the lazy initializer that fetches Tencent's location manager for the application
 * context.
 */
package location

import com.mivozo.camera.App
import com.tencent.map.geolocation.TencentLocationManager

object LocationManagerFactory {

    val instance: () -> TencentLocationManager = {

        TencentLocationManager.getInstance(App.application)
    }
}
