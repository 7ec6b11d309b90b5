package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's Overlay (com.baidu.mapapi, not served on Maven Central): an overlay the map keeps until it is
 * removed.
 */
public class Overlay {
    private final BaiduMap map;
    private final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }
}
