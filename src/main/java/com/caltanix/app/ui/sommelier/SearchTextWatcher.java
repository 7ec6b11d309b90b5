/*
 * Watches the search box of SommelierSearchActivity and writes straight into that activity's
 * fields, so it shares the activity's keyword, both fragments and its fragment manager.
 */
package com.caltanix.app.ui.sommelier;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 搜索框内容变化：记下关键字；清空时收起搜索结果，回到搜索历史
 */
class SearchTextWatcher implements TextWatcher {
    private final SommelierSearchActivity activity;

    SearchTextWatcher(SommelierSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString().trim();
        // Fires when the trimmed text is empty, so a box holding only spaces counts as cleared,
        // and only while the results fragment exists and is visible. It then swaps back to
        // history, reloads it and empties the old result list.
        if (TextUtils.isEmpty(activity.keyword) && activity.searchFragment != null && activity.searchFragment.isVisible()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide(activity.searchFragment);
            transaction.show(activity.searchHistoryFragment);
            transaction.commit();
            activity.searchHistoryFragment.loadData();
            if (activity.searchFragment.adapter != null) {
                activity.searchFragment.adapter.removeAll();
            }
        }
    }
}
