/*
 * Passes the list's request for more items, with its three position counts, to
 * DemandHistoryActivity.onLoadMore, which ignores the counts and asks the view model for the next
 * page.
 */
package com.caltanix.app.ui.demand;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class DemandLoadMoreListener implements OnMoreListener {
  private final DemandHistoryActivity activity;

  private DemandLoadMoreListener(DemandHistoryActivity activity) {
    this.activity = activity;
  }

  public static OnMoreListener create(DemandHistoryActivity activity) {
    return new DemandLoadMoreListener(activity);
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    activity.onLoadMore(numberOfItems, numberBeforeMore, currentItemPos);
  }
}
