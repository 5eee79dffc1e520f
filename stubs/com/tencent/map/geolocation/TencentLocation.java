/*
 * getPoiList may return null.
 */
package com.tencent.map.geolocation;

import java.util.List;

/** Part of the Tencent location stand-in: one fix, with the places around it when they were asked for. */
public interface TencentLocation {
    double getLatitude();
    double getLongitude();
    double getAltitude();
    List<TencentPoi> getPoiList();
}
