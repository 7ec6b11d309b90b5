/*
 * Response model for place suggestions: a status code plus a list of named places, each with city,
 * district and lat/lng coordinates.
 */
package com.biz.app.model.entity;

import java.util.List;

/**
 * 地点输入提示（place/v2/suggestion）的结果
 */
public class Place {
    /**
     * 0 表示成功
     */
    public int status;
    public List<ResultEntity> result;

    public static class ResultEntity {
        public String name;
        public String city;
        public String district;
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
