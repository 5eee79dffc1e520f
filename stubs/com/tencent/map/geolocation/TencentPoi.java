/*
 * Carries only a name.
 */
package com.tencent.map.geolocation;

/** Part of the Tencent location stand-in: a place near a fix. */
public interface TencentPoi {
    String getName();
}
