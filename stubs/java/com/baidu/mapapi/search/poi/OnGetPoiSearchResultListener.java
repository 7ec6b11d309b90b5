package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu's OnGetPoiSearchResultListener (com.baidu.mapapi.search, not served on Maven Central).
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
