package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's PoiInfo (com.baidu.mapapi.search, not served on Maven Central): a point of interest.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public PoiInfo() {
    }

    PoiInfo(String name, String address, String city, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.location = new LatLng(latitude, longitude);
    }
}
