package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's LocationClient (com.baidu.location, not served on Maven Central; the real one asks the
 * device's sensors and Baidu's location service). It reports a set position, once per {@link #start()}, to its
 * listeners on the main thread. The position is Beijing's Tian'anmen unless {@link #setPosition} (the stand-in's own
 * setting, for tests) names another.
 */
public final class LocationClient {
    private static double latitude = 39.9088;
    private static double longitude = 116.3975;
    private static String city = "北京市";
    private static String district = "东城区";
    private static String address = "北京市东城区东长安街";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the position every client reports from now on. */
    public static void setPosition(double latitude, double longitude, String city, String district, String address) {
        LocationClient.latitude = latitude;
        LocationClient.longitude = longitude;
        LocationClient.city = city;
        LocationClient.district = district;
        LocationClient.address = address;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (option.isNeedAddress()) {
            location.setAddress(city, district, address);
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
