/*
 * interval has no setter, so every request uses 10000 ms.
 */
package com.tencent.map.geolocation;

/** Part of the Tencent location stand-in: how often to locate, whether GPS may be used, and whether places are wanted. */
public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_POI = 4;

    private int requestLevel = REQUEST_LEVEL_GEO;
    private boolean allowGPS;
    private long interval = 10000L;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public int getRequestLevel() { return requestLevel; }
    public void setRequestLevel(int requestLevel) { this.requestLevel = requestLevel; }
    public boolean isAllowGPS() { return allowGPS; }
    public void setAllowGPS(boolean allowGPS) { this.allowGPS = allowGPS; }
    public long getInterval() { return interval; }
}
