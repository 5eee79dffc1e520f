/*
 * Implements DeviceIdentifier by passing AnalyticsReporter.context to DeviceUtils for each lookup,
 * so the answers depend on that static context being set.
 */
package app.applog;

import androidx.annotation.Nullable;

import device.DeviceUtils;

public final class DeviceInfoProvider implements DeviceIdentifier {
    @Override
    public final String getDeviceId() {
        return DeviceUtils.getDeviceId(AnalyticsReporter.context);
    }

    @Override
    @Nullable
    public final String getAndroidId() {
        return DeviceUtils.getAndroidId(AnalyticsReporter.context);
    }
}
