/*
 * Receivers get the very instance passed in, not a copy, including its id, name, time and flag.
 */
package com.caltanix.app.event;

import com.caltanix.app.dao.SearchHistory;

/**
 * 点了一条搜索历史：搜索页用它的关键字再搜一次
 */
public class SearchHistoryEvent {

    private final SearchHistory searchHistory;

    public SearchHistoryEvent(SearchHistory searchHistory) {
        this.searchHistory = searchHistory;
    }

    public SearchHistory getSearchHistory() {
        return searchHistory;
    }
}
