/*
 * Click listener bound to one SearchHistory entry, so that a tapped history row reports that entry
 * back to SommelierSearchHistoryAdapter.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import com.caltanix.app.dao.SearchHistory;

final class HistoryItemClickListener implements View.OnClickListener {
  private final SommelierSearchHistoryAdapter adapter;
  private final SearchHistory history;

  private HistoryItemClickListener(SommelierSearchHistoryAdapter adapter, SearchHistory history) {
    this.adapter = adapter;
    this.history = history;
  }

  public static View.OnClickListener create(SommelierSearchHistoryAdapter adapter, SearchHistory history) {
    return new HistoryItemClickListener(adapter, history);
  }

  @Override
  public void onClick(View view) {
    // The entry comes from this listener rather than from the view, so each row needs its own
    // listener instance.
    adapter.onItemClick(history, view);
  }
}
