/*
 * Static helpers that read app and device facts for request parameters: an MD5 hex digest, the
 * version code (cached after the first lookup), the build channel from manifest metadata, the data
 * network type, the phone-state permission check, accessibility settings and package presence.
 * Lookups that fail return "", 0, false or null rather than throwing, apart from getNetworkType,
 * which needs a non-null context.
 */
package com.tools.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppInfoCache {

    /**
     * Filled once by getVersionCode and reused after that; it stays null until a call passes a
     * non-null context.
     */
    public static String cachedVersionCode;

    public static String cachedExtra;

    public static String appVersionName;

    public static String md5Hex(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] encrypted = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : encrypted) {
                // OR-ing with 0xFFFFFF00 always gives eight hex digits, so substring(6) keeps a
                // two-digit byte: for b = 0x0A, "ffffff0a" becomes "0a". The leading zero is kept,
                // and every digest comes out as 32 characters.
                String hexString = Integer.toHexString(b & 0xFF | 0xFFFFFF00);
                sb.append(hexString.substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionCode(Context ctx) {
        if (cachedVersionCode == null && ctx != null) {
            try {
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                cachedVersionCode = String.valueOf(versionCode);
            } catch (Throwable e) {
                e.printStackTrace();
                // Failures are cached as "", so later calls return "" without retrying the lookup.
                cachedVersionCode = "";
            }
        }
        return cachedVersionCode;
    }

    public static String getChannel(Context ctx) {
        try {
            // A missing metaData bundle throws a NullPointerException, which the catch turns into
            // "", the same result as a missing key.
            return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app.build.channel", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean hasPermission = hasPhonePermission(context);
        // Stays 0, which is TelephonyManager's unknown type, when there is no telephony service or
        // no READ_PHONE_STATE grant. API 24 and later use getDataNetworkType instead of
        // getNetworkType.
        int type = 0;
        if (telephonyManager != null && hasPermission) {
            if (Build.VERSION.SDK_INT >= 24) {
                type = telephonyManager.getDataNetworkType();
            } else {
                type = telephonyManager.getNetworkType();
            }
        }

        return type;
    }

    public static boolean hasPhonePermission(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                // checkSelfPermission is called through reflection. Any failure, including a
                // missing method or a failed cast, falls into the empty catch and leaves the
                // result false.
                Object self = Context.class
                    .getMethod("checkSelfPermission", String.class)
                    .invoke(context, android.Manifest.permission.READ_PHONE_STATE);
                z = ((int) self) == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable e) {
            }
        }
        return z;
    }

    /** The Settings value listing the enabled accessibility services, colon separated (null when none). */
    public static String getEnabledAccessibilityServices(android.content.ContentResolver resolver) {
        return android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        PackageInfo info = null;
        try {
            // NameNotFoundException leaves info null, so an absent package gives false.
            info = ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }
}
