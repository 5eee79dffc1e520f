/*
 * Static helpers for the reporting SDK: gates on currency and package name, a system-property
 * lookup through reflection, a rooted-device probe and a stream-to-text reader. None of them hold
 * state; each call reads afresh.
 */
package app.applog;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Checks on the SDK's experiment settings and on the device it runs on. */
public final class ExperimentUtil {
    /** A paid event carries its amount only in a known currency; without one it is not reported. */
    public static boolean isEnabled(String experimentId, AnalyticsReporter.CurrencyMode currencyMode) {
        return currencyMode != null;
    }

    /** The SDK reports for the app it was set up for: no name given, or this package's name. */
    public static boolean checkAppName(Context context, String appName) {
        // A null or empty appName passes on any package. Otherwise it must equal the package name
        // exactly, including case.
        return TextUtils.isEmpty(appName) || appName.equals(context.getPackageName());
    }

    /** A system property, or null when it is unset or cannot be read. */
    public static String getProp(String key) {
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection. Any
            // failure, such as a missing class or a refused call, returns null.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String value = (String) properties.getMethod("get", String.class).invoke(null, key);
            // An empty value is treated the same as an unset one.
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    /** An su binary in one of the usual places means the device is rooted. */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            // Only whether the file exists is checked; the binary is never run.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The whole stream as text, or null when it gave nothing. */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 1 KB chunks until read returns -1 at end of stream. The stream is not closed
        // here, so the caller must close it.
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // An empty stream gives null rather than an empty string; bytes are decoded as UTF-8.
        return out.size() == 0 ? null : out.toString("UTF-8");
    }
}
