package com.baidu.mapapi.model;

/**
 * Stand-in for Baidu's LatLng (com.baidu.mapapi, not served on Maven Central): a position in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
