/*
 * Click listener bound to one SommelierItemInfo search result, which reports taps to
 * SommelierSearchAdapter.onItemClick.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import com.caltanix.app.model.entity.SommelierItemInfo;

final class SearchItemClickListener implements View.OnClickListener {
  private final SommelierSearchAdapter adapter;
  private final SommelierItemInfo info;

  private SearchItemClickListener(SommelierSearchAdapter adapter, SommelierItemInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  public static View.OnClickListener create(SommelierSearchAdapter adapter, SommelierItemInfo info) {
    return new SearchItemClickListener(adapter, info);
  }

  @Override
  public void onClick(View view) {
    // The captured item is sent together with the view, so the adapter does not need to look the
    // item up by position.
    adapter.onItemClick(info, view);
  }
}
