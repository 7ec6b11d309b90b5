package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu's SearchResult (com.baidu.mapapi.search, not served on Maven Central): the outcome of a search.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
