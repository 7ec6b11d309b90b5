package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's MapStatusUpdate (com.baidu.mapapi, not served on Maven Central): a change of centre and/or
 * zoom, made by {@link MapStatusUpdateFactory}.
 */
public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus current, float minZoom, float maxZoom) {
        float z = zoom == null ? current.zoom : Math.max(minZoom, Math.min(maxZoom, zoom));
        return new MapStatus(target == null ? current.target : target, z);
    }
}
