/*
 * Keeps the last known latitude and longitude in shared preferences behind one lazily created
 * instance; setLatLon writes both the preferences and the public fields.
 */
package com.biz.http;

import com.biz.http.application.HttpApplication;
import com.biz.http.util.SharedPreferencesUtil;

public class HttpLatLonConfig {

    private static HttpLatLonConfig mHttpLatLonPara;

    /**
     * These fields are filled from preferences once, when the instance is built, and afterwards
     * change only through setLatLon.
     */
    public double lat = SharedPreferencesUtil.getLatitude(HttpApplication.getAppContext());
    public double lon = SharedPreferencesUtil.getLongitude(HttpApplication.getAppContext());

    /**
     * 获取单例化 HttpLatLonConfig 实例
     */
    public static HttpLatLonConfig getInstance() {
        if (mHttpLatLonPara == null) {
            synchronized (HttpLatLonConfig.class) {
                mHttpLatLonPara = new HttpLatLonConfig();
            }
        }
        return mHttpLatLonPara;
    }


    /**
     * Reads the preferences on each call rather than the lat field.
     */
    public double getLatitude() {
        return SharedPreferencesUtil.getLatitude(HttpApplication.getAppContext());
    }

    public double getLongitude() {
        return SharedPreferencesUtil.getLongitude(HttpApplication.getAppContext());
    }

    public void setLatLon(double lat, double lon) {
        SharedPreferencesUtil.setLatitude(HttpApplication.getAppContext(), lat);
        SharedPreferencesUtil.setLongitude(HttpApplication.getAppContext(), lon);
        this.lon = lon;
        this.lat = lat;
    }
}
