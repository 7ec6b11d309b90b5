/*
 * Receives a loaded search-history list from RxJava and pushes it into the fragment's history
 * adapter, then marks the fragment as having loaded once.
 */
package com.caltanix.app.ui.sommelier;

import com.caltanix.app.dao.SearchHistory;

import java.util.List;

import rx.functions.Action1;

class SearchHistoryListAction implements Action1 {
    final SommelierSearchHistoryFragment fragment;

    SearchHistoryListAction(SommelierSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public void applyHistory(List<SearchHistory> history) {
        // Null or empty lists leave the adapter's current contents and the loaded-once flag
        // untouched.
        if (history == null || history.isEmpty()) return;

        fragment.historyAdapter.setList(history);
        fragment.setHasLoadedOnce(true);
    }

    @Override
    public void call(Object value) {
        applyHistory((List<SearchHistory>) value);
    }
}
