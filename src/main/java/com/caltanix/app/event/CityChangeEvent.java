/*
 * Mutable holder for a single CityInfo, given at construction and replaceable through setCityInfo;
 * neither path checks for null.
 */
package com.caltanix.app.event;

import com.biz.app.entity.CityInfo;

public class CityChangeEvent {

    private CityInfo mCityInfo;

    public CityChangeEvent(final CityInfo city_info) {
        mCityInfo = city_info;
    }

    public CityInfo getCityInfo() {
        return mCityInfo;
    }

    public void setCityInfo(final CityInfo cityInfo) {
        mCityInfo = cityInfo;
    }
}
