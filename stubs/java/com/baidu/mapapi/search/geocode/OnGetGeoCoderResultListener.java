package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for Baidu's OnGetGeoCoderResultListener (com.baidu.mapapi.search, not served on Maven Central).
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
