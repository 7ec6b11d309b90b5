/*
 * greenDAO entity for one city row. CityInfoDao reads and writes its five fields by column index,
 * so the full constructor's argument order must match the order in the DAO's readEntity. Every
 * field is a boxed type and may be null, which the DAO stores as SQL NULL.
 */
package com.caltanix.app.dao;

/**
 * Entity mapped to table "CITY_INFO".
 * 本地保存的城市列表(来自 api_city_list)
 */
public class CityInfo {

    /**
     * Row key. It is null until inserted, when the DAO sets it from the new SQLite row id.
     */
    private Long id;
    private String cityId;
    private Double longitude;
    private Double latitude;
    private String name;

    public CityInfo() {
    }

    public CityInfo(Long id) {
        this.id = id;
    }

    public CityInfo(Long id, String cityId, Double longitude, Double latitude, String name) {
        this.id = id;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
