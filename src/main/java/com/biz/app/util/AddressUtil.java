/*
 * Loads the province list once per process from the bundled JSON and caches it. The lookup helpers
 * then walk from provinces to cities and from cities to districts by id.
 */
package com.biz.app.util;

import android.content.Context;

import com.biz.app.entity.City;
import com.biz.app.entity.District;
import com.biz.app.entity.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据，读自随应用发布的 assets/address.json
 */
public class AddressUtil {
    private static final String ADDRESS_FILE = "address.json";
    private static List<Province> provinces;

    /**
     * Synchronized so that concurrent first calls parse the file only once. An unreadable file
     * becomes an IllegalStateException rather than a null result.
     */
    public static synchronized List<Province> getProvinces(Context context) {
        if (provinces == null) {
            // try-with-resources closes the asset stream even when parsing fails.
            try (Reader reader = new InputStreamReader(context.getAssets().open(ADDRESS_FILE), "UTF-8")) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("assets/" + ADDRESS_FILE, e);
            }
        }
        return provinces;
    }

    /**
     * Linear scan that returns the first province with a matching id. An unknown id gives a new
     * empty list, not null.
     */
    public static List<City> getCitiesByProvinceId(List<Province> provinces, int provinceId) {
        for (Province province : provinces) {
            if (province.getId() == provinceId) {
                return province.getCities();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same lookup one level down: an unknown cityId gives a new empty list.
     */
    public static List<District> getDistrictsByCityId(List<City> cities, int cityId) {
        for (City city : cities) {
            if (city.getId() == cityId) {
                return city.getDistricts();
            }
        }
        return new ArrayList<>();
    }
}
