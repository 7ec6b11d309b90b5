package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu's PoiResult (com.baidu.mapapi.search, not served on Maven Central).
 */
public class PoiResult extends SearchResult {
}
