package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the Baidu search stand-in (com.baidu.mapapi.search is not served on Maven Central; the real searches ask
 * Baidu's servers): the small local list of places the stand-in geocoder answers from.
 */
public final class LocalPlaces {
    private static final PoiInfo[] PLACES = {
            new PoiInfo("天安门广场", "北京市东城区东长安街", "北京市", 39.9055, 116.3976),
            new PoiInfo("天安门", "北京市东城区长安街", "北京市", 39.9087, 116.3975),
            new PoiInfo("北京饭店", "北京市东城区东长安街33号", "北京市", 39.9090, 116.4110),
            new PoiInfo("王府井百货大楼", "北京市东城区王府井大街255号", "北京市", 39.9139, 116.4103),
            new PoiInfo("国家大剧院", "北京市西城区西长安街2号", "北京市", 39.9042, 116.3890),
            new PoiInfo("北京站", "北京市东城区毛家湾胡同甲13号", "北京市", 39.9029, 116.4270),
            new PoiInfo("外滩", "上海市黄浦区中山东一路", "上海市", 31.2400, 121.4900),
            new PoiInfo("南京东路步行街", "上海市黄浦区南京东路", "上海市", 31.2370, 121.4800),
            new PoiInfo("人民广场", "上海市黄浦区人民大道", "上海市", 31.2304, 121.4737),
    };

    /** How far from a position a place still counts as near it, in metres. */
    private static final double NEAR = 3000;

    private LocalPlaces() {
    }

    /** The places near a position, nearest first. */
    public static List<PoiInfo> near(final LatLng position) {
        List<PoiInfo> list = new ArrayList<>();
        for (PoiInfo place : PLACES) {
            if (distance(position, place.location) <= NEAR) {
                list.add(place);
            }
        }
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(position, a.location), distance(position, b.location));
            }
        });
        return list;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
