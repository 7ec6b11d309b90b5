/*
 * A province in the region tree, holding its cities.
 */
package com.biz.app.entity;

import java.util.List;

/**
 * 省
 */
public class Province extends Address {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
