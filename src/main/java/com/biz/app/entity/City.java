/*
 * A city in the region tree, holding its list of districts.
 */
package com.biz.app.entity;

import java.util.List;

/**
 * 市
 */
public class City extends Address {
    private List<District> districts;

    public List<District> getDistricts() {
        return districts;
    }
}
