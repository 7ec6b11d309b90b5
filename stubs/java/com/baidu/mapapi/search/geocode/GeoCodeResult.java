package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu's GeoCodeResult (com.baidu.mapapi.search, not served on Maven Central).
 */
public class GeoCodeResult extends SearchResult {
}
