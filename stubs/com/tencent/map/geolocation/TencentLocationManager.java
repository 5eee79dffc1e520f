/*
 * requestLocationUpdates registers an Android LocationListener for the given listener, replacing
 * any earlier one, and keeps the pair so that removeUpdates can undo it. Each Android fix becomes
 * a Fix on one background thread, with geocoded places only at REQUEST_LEVEL_POI, and is then
 * delivered on the main thread with error 0. GPS is used only when it is allowed and enabled;
 * otherwise the network provider is used. The consent flag is static.
 */
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Tencent's location SDK (the served 7.2.8 lacks {@code setUserAgreePrivacy}, and its POI service
 * can't be had here). Fixes come from Android's LocationManager; the places around a fix come from Android's
 * Geocoder, one per address it knows there. Nothing is located before the user has agreed to the privacy policy.
 */
public final class TencentLocationManager {
    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String deviceId;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public void setDeviceID(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    /** 0 when updates start; 1 without privacy consent, 2 without a location permission or provider. */
    @SuppressLint("MissingPermission")
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!userAgreePrivacy) return 1;
        LocationManager manager = context.getSystemService(LocationManager.class);
        boolean permitted = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        String provider = request.isAllowGPS() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!permitted || !manager.isProviderEnabled(provider)) return 2;
        removeUpdates(listener);
        LocationListener updates = location -> geocoding.execute(() -> {
            Fix fix = new Fix(location, request.getRequestLevel() == TencentLocationRequest.REQUEST_LEVEL_POI ? places(location) : null);
            main.post(() -> listener.onLocationChanged(fix, 0, "OK"));
        });
        listeners.put(listener, updates);
        manager.requestLocationUpdates(provider, request.getInterval(), 0f, updates, Looper.getMainLooper());
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener updates = listeners.remove(listener);
        if (updates != null) context.getSystemService(LocationManager.class).removeUpdates(updates);
    }

    private List<TencentPoi> places(Location location) {
        List<TencentPoi> places = new ArrayList<>();
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            if (addresses != null) {
                for (Address address : addresses) {
                    String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
                    if (name != null) places.add(new Place(name));
                }
            }
        } catch (Exception ignored) {
            // no geocoder or no network: the fix comes without places
        }
        return places;
    }

    private static final class Fix implements TencentLocation {
        private final Location location;
        private final List<TencentPoi> poiList;

        Fix(Location location, List<TencentPoi> poiList) {
            this.location = location;
            this.poiList = poiList;
        }

        public double getLatitude() { return location.getLatitude(); }
        public double getLongitude() { return location.getLongitude(); }
        public double getAltitude() { return location.getAltitude(); }
        public List<TencentPoi> getPoiList() { return poiList; }
    }

    private static final class Place implements TencentPoi {
        private final String name;

        Place(String name) { this.name = name; }

        public String getName() { return name; }
    }
}
