/*
 * Appends a query string of device, app and environment fields to a base URL for report requests.
 * The values are gathered into a map: screen size, build fields, locale country, network type, SDK
 * and app versions, the package name, encoded device ids, install time and installer, a Harmony OS
 * version, cached ad channel data, and root, VPN, adb and accessibility flags. Each pair is then
 * appended as key=value, and only string values are URI-encoded. Several lookups are cached in
 * static fields of this class and of others, so later calls reuse them without asking the system
 * again.
 */
package app.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util2.ReportLogger;
import device.DeviceUtils;
import device.DimensionUtil;

public final class UrlBuilder {

    /**
     * Encoded Android id, computed on the first call that finds it empty and reused after that.
     */
    public static String aCode;
    /**
     * Encoded OAID, computed only once AnalyticsReporter.oaid is non-empty.
     */
    public static String oCode;

    public static String buildUrl(Context context, String baseUrl) {
        StringBuilder url = new StringBuilder(baseUrl);
        // Keeps any existing query: a base like /r?x=1 continues with &, while a base like /r
        // starts the query with ?.
        if (baseUrl.contains("?")) {
            url.append("&");
        } else {
            url.append("?");
        }
        // HashMap iteration order is unspecified, so the parameters do not come out in the order
        // they are put.
        HashMap params = new HashMap<String, Object>();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        params.put("w", metrics.widthPixels);
        params.put("h", metrics.heightPixels);
        params.put("model", Build.MODEL);
        params.put("manu", Build.MANUFACTURER);
        params.put("brand", Build.BRAND);
        params.put("sysv", Build.VERSION.SDK_INT);

        Locale locale = Locale.getDefault();
        String localeCountry = locale.getCountry();
        params.put("local", localeCountry);
        params.put("opcode", AnalyticsReporter.getIdProvider().getDeviceId());
        int netType = AppLogUtils.getNetworkType(context);
        params.put("net", netType);
        params.put("sdkna", "4.0.8");
        params.put("appv", DeviceUtils.getVersionCode(context));
        params.put("appvn", DeviceUtils.getVersionName(context));
        params.put("app", context.getPackageName());
        // anid and oaid are always sent empty; the ids go out encoded under a_code and o_code
        // instead.
        params.put("anid", "");
        params.put("oaid", "");

        if (TextUtils.isEmpty(aCode)) {
            aCode = DeviceUtils.encodeId(AnalyticsReporter.getIdProvider().getAndroidId());
        }
        params.put("a_code", aCode);
        
        String imei = "";
        // Without an OAID the o_code key is still sent, with an empty value.
        if (!TextUtils.isEmpty(AnalyticsReporter.oaid)) {
            if (TextUtils.isEmpty(oCode)) {
                oCode = DeviceUtils.encodeId(AnalyticsReporter.oaid);
            }
            imei = oCode;
        }
        params.put("o_code", imei);

        String tk = "";
        AppConfig config = AnalyticsReporter.config;
        if (config != null) {
            // If appKey is null, tk stays null, and the loop below appends the text null, since
            // only strings are encoded.
            tk = config.appKey;
        }
        params.put("tk", tk);

        params.put("plat", "android");
        
        String buildChannel = AppLogUtils.getAppBuildChannel(context);
        params.put("channel", buildChannel);

        long firstInstall = AppLogUtils.firstInstallTime;
        // -1 or below means not looked up yet. A failed lookup stores 0, so the package manager is
        // not asked again.
        if (firstInstall <= -1L) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                AppLogUtils.firstInstallTime = packageInfo.firstInstallTime;

                StringBuilder msg = new StringBuilder();
                msg.append("getFirstInstallTime firstInstallTime = ");
                msg.append(AppLogUtils.firstInstallTime);

                ReportLogger.debug(msg.toString());
            } catch (PackageManager.NameNotFoundException e) {
                AppLogUtils.firstInstallTime = 0L;
            }
            firstInstall = AppLogUtils.firstInstallTime;
        }
        params.put("fis", firstInstall);

        String installer = DimensionUtil.installerPackage;
        // Null means not looked up yet. An unknown installer or a failed lookup stores "", so the
        // lookup runs only once.
        if (installer == null) {
            try {
                String packageName = context.getPackageName();
                String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
                DimensionUtil.installerPackage = installerPackageName;
            } catch (Exception ignored) {
            }
            if (DimensionUtil.installerPackage == null) {
                DimensionUtil.installerPackage = "";
            }
            installer = DimensionUtil.installerPackage;
        }
        params.put("installer", installer);

        long ts = System.currentTimeMillis();
        params.put("ts", ts);

        // Harmony detection uses reflection on a system class. Any failure, including the class
        // being absent, caches false.
        if (AppLogUtils.cachedBoolB == null) {
            try {
                Class hmClass = Class.forName("com.huawei.system.BuildEx");
                Method method = hmClass.getMethod("getOsBrand");
                // The class is passed as the receiver; reflection ignores the receiver when the
                // method is static.
                Object invoke = method.invoke(hmClass);
                boolean equals = invoke != null && "Harmony".equalsIgnoreCase(invoke.toString());
                AppLogUtils.cachedBoolB = equals;
            } catch (Throwable t2) {
                AppLogUtils.cachedBoolB = false;
            }
        }

        if (AppLogUtils.cachedBoolB) {
            // The platform version is read once and cached as "" when missing or unreadable.
            // harmony_os_vc is added only on devices detected as Harmony.
            if (AppLogUtils.cachedText == null) {
                String harmonyVc = "";
                try {
                    Class propClass = Class.forName("android.os.SystemProperties");
                    Method getProp = propClass.getDeclaredMethod("get", String.class);
                    String vcName = (String) getProp.invoke(propClass, "hw_sc.build.platform.version");
                    if (!TextUtils.isEmpty(vcName)) {
                        harmonyVc = vcName;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                AppLogUtils.cachedText = harmonyVc;
            }
            params.put("harmony_os_vc", AppLogUtils.cachedText);
        }

        AdChannelInfo adChannelInfo = PrefsHelper.getInitConfig();
        if (adChannelInfo != null) {
            // Each ad field falls back to "", so all four keys are present whenever an init config
            // is stored.
            String cid = TextUtils.isEmpty(adChannelInfo.channel) ? "" : adChannelInfo.channel;
            params.put("cid", cid);
            
            String adCpid = TextUtils.isEmpty(adChannelInfo.cpid) ? "" : adChannelInfo.cpid;
            params.put("ad_cpid", adCpid);

            String adAid = TextUtils.isEmpty(adChannelInfo.aid) ? "" : adChannelInfo.aid;
            params.put("ad_aid", adAid);

            String adCid = TextUtils.isEmpty(adChannelInfo.cid) ? "" : adChannelInfo.cid;
            params.put("ad_cid", adCid);
        }

        if (!TextUtils.isEmpty(null)) {
            params.put("accessToken", null);
        }

        boolean isRoot;
        // The root check is cached. ro.secure equal to 0, or a positive result from the file
        // check, marks the device as rooted.
        Boolean bool = GsonHolder.rooted;
        if (bool != null) {
            isRoot = bool;
        } else {
            String prop = GsonHolder.getSystemProperty("ro.secure");
            boolean insecure = prop != null && "0".equals(prop);
            isRoot = insecure || GsonHolder.checkRootFiles();
            GsonHolder.rooted = isRoot;
        }
        params.put("root", isRoot);

        params.put("vpn", NetworkUtils.isVpnNetworkActive(AnalyticsReporter.context));

        params.put("vpn2", NetworkUtils.isVpnInterfaceUp());

        boolean adb = true;
        // The default of 0 treats a missing setting as adb off; any non-zero value counts as on.
        int adbEnabled = Settings.Secure.getInt(AnalyticsReporter.context.getContentResolver(), "adb_enabled", 0);
        if (adbEnabled == 0) {
            adb = false;
        }
        params.put("adb", adb);

        boolean accessibilityOn = false;
        // Cached after the first check. The flag is true when at least one enabled accessibility
        // service is listed.
        Boolean cached = AcbChecker.accessibilityEnabled;
        if (cached != null) {
            accessibilityOn = cached;
        } else {
            ArrayList services = AcbChecker.getAccessibilityServices(AnalyticsReporter.context);
            accessibilityOn = !services.isEmpty();
            AcbChecker.accessibilityEnabled = accessibilityOn;
        }
        params.put("a11y", accessibilityOn);

        if (!TextUtils.isEmpty(null)) {
            params.put("userId", null);
        }

        // 注入JChannel
        String jchannel = AnalyticsReporter.getJChannel();
        if (!TextUtils.isEmpty(jchannel)) {
            params.put("jchannel", jchannel);
        }

        Set entries = params.entrySet();
        Iterator iterator = entries.iterator();
        // Example: entries w=1080 and model "A B" append w=1080&model=A%20B&. Numbers and booleans
        // are appended as their toString text.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            url.append(key);
            url.append("=");
            Object safeValue;
            Object value = entry.getValue();
            if (value instanceof String) {
                safeValue = Uri.encode((String) value);
            } else {
                safeValue = value;
            }
            url.append(safeValue);
            url.append("&");
        }
        // Drops the & left by the last pair. Several keys are always put, so the map is never
        // empty and a trailing & is always there.
        url.deleteCharAt(url.length() - 1);

        return url.toString();
    }
}
