package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu's PoiSearch (com.baidu.mapapi.search, not served on Maven Central). The app only creates it,
 * sets its listener and destroys it; no search is asked of it.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
