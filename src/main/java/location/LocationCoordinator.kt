/*
 * Holds the shared Tencent location manager and gives each lifecycle owner one LocationObserver
 * carrying its onError and onLocation callbacks. Init runs on first access to the object, which
 * also creates the manager, and sets the device ID from the stored account ID, filling that ID
 * from ANDROID_ID when it is empty and privacy is agreed.
 */
package location

import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.mivozo.camera.App
import com.mivozo.camera.location.LocationObserver
import com.tencent.map.geolocation.TencentLocation
import app.prefs2.PrefsStore

object LocationCoordinator {

    /**
     * Created on first use through LocationManagerFactory, which returns the library's manager
     * instance.
     */
    val manager by lazy(LocationManagerFactory.instance)

    /**
     * Owners that already have an observer; invoke checks it to skip repeats.
     */
    val observers = ArrayList<LifecycleOwner>()

    var locationListener: LocationCallback? = null

    /**
     * If getInstance returns null, the let block is skipped and null is passed as the device ID.
     */
    init {
        // 设置设备ID
        manager.setDeviceID(App.application, PrefsStore.factory.getInstance(App.application)?.let { prefsStore ->
            val accountId = prefsStore.accountId
            if (accountId.isNullOrEmpty()) {
                val cr = App.application.getContentResolver()
                prefsStore.accountId = try {
                    // Before the privacy notice is agreed to, the stored ID becomes an empty
                    // string, and any exception also yields an empty string.
                    val privacyAgreed = PrefsStore.factory.getInstance(App.application).isPrivacyAgreed()
                    var androidId = ""

                    if (privacyAgreed) {
                        androidId = PrefsStore.factory.getInstance(App.application).accountId

                        if (TextUtils.isEmpty(androidId)) {
                            // 本地没有，直接获取
                            androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID)
                            // 保存起来
                            PrefsStore.factory.getInstance(App.application).accountId = androidId
                        }
                    }
                    androidId
                } catch (ex: Exception) {
                    ""
                }
            }
            // Read back after any refill, so the device ID is the stored value, which may be
            // empty.
            prefsStore.accountId
        })
    }

    operator fun invoke(
        owner: LifecycleOwner,
        onError: () -> Unit,
        onLocation: (TencentLocation) -> Unit
    ) {
        // 每个页面只注册一次
        if (owner in observers) return

        observers.add(owner)
        owner.lifecycle.addObserver(LocationObserver(owner, onError, onLocation))
    }
}
