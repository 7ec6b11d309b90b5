/*
 * Carries one position fix as plain fields: the coordinates default to 0, the address strings stay
 * null until the package-private setAddress fills them, and the type starts as
 * TypeNetWorkLocation.
 */
package com.baidu.location;

/**
 * Stand-in for Baidu's BDLocation (com.baidu.location, not served on Maven Central): a position fix as the
 * {@link LocationClient} stand-in reports it.
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String addrStr;
    private int locType = TypeNetWorkLocation;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return locType;
    }

    void setAddress(String city, String district, String addrStr) {
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }
}
