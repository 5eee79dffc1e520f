package com.tencent.map.geolocation;

/**
 * Stand-in for Tencent's location SDK (the served version lacks the privacy call the app makes). It keeps the
 * user's privacy consent, which the SDK needs before it may locate.
 */
public final class TencentLocationManager {
    private static boolean userAgreePrivacy;

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }
}
