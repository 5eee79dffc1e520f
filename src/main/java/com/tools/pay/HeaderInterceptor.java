/*
 * OkHttp interceptor that rewrites each outgoing URL, adding screen, device, app, locale, network,
 * token and channel query parameters plus an MD5 signature, then passes the request on. Context,
 * version code, app version, channel and business user id are read once per instance. The operator
 * code and the hashed Android ID and OAID are computed lazily on first use and kept in fields for
 * later requests. addQueryParameter appends, so a parameter already in the URL ends up duplicated.
 */
package com.tools.pay;

import device.DeviceUtils;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public String channel = "";

    public String operator = "";

    public String androidIdHash = null;

    public String oaidHash = null;

    /**
     * Field initializers run in textual order, so context is set before versionCode uses it. The
     * initializer block below runs after all of these fields.
     */
    public final Context context = PaySdk.INSTANCE.getContext();

    public final String versionCode = AppInfoCache.getVersionCode(context);

    public final String appVersion = PaySdkInternal.INSTANCE.getAppVersionName2();

    @Nullable
    public static String businessUserId = null;

    {
        // businessUserId is static but is reloaded from preferences every time an interceptor is
        // built, which overwrites any value set since the last build.
        channel = AppInfoCache.getChannel(context);
        businessUserId = PayPreferences.INSTANCE.getBusinessUserId();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl originalHttpUrl = request.url();
        HttpUrl.Builder builder = originalHttpUrl.newBuilder();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        String token = PaySdkInternal.INSTANCE.getToken();
        String packageName = context.getPackageName();
        String language = Locale.getDefault().getLanguage();
        // An empty language falls back to "cn". The same value is used for "lang" and inside the
        // signature, so the two always agree.
        if (TextUtils.isEmpty(language)) {
            language = "cn";
        }
        long t = System.currentTimeMillis();
        String timestamp = "" + t;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        builder.addQueryParameter("w", "" + metrics.widthPixels);
        builder.addQueryParameter("h", "" + metrics.heightPixels);
        builder.addQueryParameter("model", Build.MODEL);
        builder.addQueryParameter("vendor", Build.MANUFACTURER);
        builder.addQueryParameter("brand", Build.BRAND);
        builder.addQueryParameter("sdk", "" + Build.VERSION.SDK_INT);
        builder.addQueryParameter("dpi", "" + displayMetrics.densityDpi);
        builder.addQueryParameter("pkg", packageName);
        builder.addQueryParameter("v", String.valueOf(versionCode));
        builder.addQueryParameter("vn", appVersion);
        builder.addQueryParameter("lang", language);
        builder.addQueryParameter("os", "android");

        // The operator is cached only once it is non-empty. An empty result, for example from a
        // missing telephony service or a caught exception, is looked up again on the next request.
        if (TextUtils.isEmpty(operator)) {
            String operatorCode;

            try {
                if (context != null) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    operatorCode = telephonyManager != null ? telephonyManager.getNetworkOperator() : "";
                } else {
                    operatorCode = "";
                }
            } catch (Throwable e) {
                e.printStackTrace();
                operatorCode = "";
            }

            this.operator = operatorCode;
        }
        builder.addQueryParameter("op", operator);
        String locale = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(locale)) {
            locale = "CN";
        }
        builder.addQueryParameter("locale", locale);
        builder.addQueryParameter("ntt", "" + AppInfoCache.getNetworkType(context));
        builder.addQueryParameter("ts", timestamp);
        // The signature hashes token, package name, app version, language and timestamp in that
        // order with the signing constant last. It reuses the exact values sent as tk, pkg, vn,
        // lang and ts, so changing any of those values or the order changes vc.
        builder.addQueryParameter("tk", token);
        // request signature: MD5 over the request fields plus the signing secret
        builder.addQueryParameter("vc",
                AppInfoCache.md5Hex(token + packageName + appVersion + language + timestamp + "YOUR_SIGN_SECRET"));
        builder.addQueryParameter("anid", "");
        // The Android ID is encoded once and reused. "anid" and "oaid" are always sent empty, and
        // only the encoded forms are sent, as a_code and o_code.
        if (TextUtils.isEmpty(androidIdHash)) {
            androidIdHash = DeviceUtils.encodeId(DeviceUtils.getAndroidId(context));
        }
        builder.addQueryParameter("a_code", androidIdHash);
        builder.addQueryParameter("oaid", "");
        String aId = "";
        String oaid = PaySdkInternal.oaid;
        // o_code stays "" until PaySdkInternal.oaid becomes non-empty. After that the hash is
        // computed once and cached, even if oaid changes later.
        if (!TextUtils.isEmpty(oaid)) {
            if (TextUtils.isEmpty(oaidHash)) {
                oaidHash = DeviceUtils.encodeId(oaid);
            }
            aId = oaidHash;
        }
        builder.addQueryParameter("o_code", aId);
        builder.addQueryParameter("channel", channel);
        if (!TextUtils.isEmpty(businessUserId)) {
            builder.addQueryParameter("businessUserId", businessUserId);
        }
        // The original headers, method and body are kept; only the URL is replaced.
        request = request.newBuilder().url(builder.build()).build();
        return chain.proceed(request);
    }
}
