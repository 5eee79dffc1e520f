/*
 * Supplies an Android ID and a device ID, either of which may be null.
 */
package app.applog;

import androidx.annotation.Nullable;

public interface DeviceIdentifier {
    @Nullable
    String getAndroidId();

    @Nullable
    String getDeviceId();
}
