/*
 * Helper methods for the reporting code: resolving the build channel from manifest meta-data with
 * a static cache, flattening a JSONObject into a HashMap, and reading the mobile data network
 * type. The static fields act as process-wide caches; only cachedString is read or written by the
 * code here.
 */
package app.applog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util2.ReportLogger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class AppLogUtils {
    public static long firstInstallTime = -1L;
    public static Boolean cachedBoolA;
    public static Boolean cachedBoolB;
    public static String cachedText;
    /**
     * The empty string marks "not resolved yet". getAppBuildChannel replaces it with the channel
     * or "unknown".
     */
    public static String cachedString = "";

    /**
     * Returns the cached channel once one is set. If the application has no meta-data bundle,
     * nothing is cached, so it returns "" and tries again on the next call. A missing
     * "app.build.channel" entry gives "unknown", and so does a package lookup failure.
     */
    public static String getAppBuildChannel(Context context) {
        String channel = cachedString;
        if (TextUtils.isEmpty(channel)) {
            try {
                // Without GET_META_DATA, metaData is null.
                BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    channel = metaData.getString("app.build.channel", "unknown");
                    cachedString = channel;
                    ReportLogger.debug("appBuildChannel = " + channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                cachedString = "unknown";
            }
        }

        return cachedString;
    }

    // 将JSON解析为Map
    public static HashMap<String, Object> jsonToMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Returns a TelephonyManager network type constant, or 0 (NETWORK_TYPE_UNKNOWN) when the
     * service is missing or READ_PHONE_STATE is not granted.
     */
    public static int getNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        if (tm == null) {
            return 0;
        } else {
            boolean granted;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (context.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid()) == 0) {
                granted = true;
            } else {
                granted = false;
            }

            int networkType;
            if (granted) {
                // getDataNetworkType exists from API 24. Older releases use getNetworkType.
                networkType = Build.VERSION.SDK_INT >= 24 ? tm.getDataNetworkType() : tm.getNetworkType();
            } else {
                networkType = 0;
            }

            return networkType;
        }
    }
}
