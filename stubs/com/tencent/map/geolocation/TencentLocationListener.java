/*
 * Only onLocationChanged is called here.
 */
package com.tencent.map.geolocation;

/** Part of the Tencent location stand-in: told of each fix (error 0) and of provider status changes. */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);
    void onStatusUpdate(String name, int status, String desc);
}
