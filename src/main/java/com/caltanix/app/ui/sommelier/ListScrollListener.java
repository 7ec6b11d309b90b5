/*
 * Load-more listener that relays the recycler view's request for more items, with its counts and
 * current position, to SommelierListActivity's static loadNextPage.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class ListScrollListener implements OnMoreListener {
  private final SommelierListActivity activity;

  private ListScrollListener(SommelierListActivity activity) {
    this.activity = activity;
  }

  public static OnMoreListener create(SommelierListActivity activity) {
    return new ListScrollListener(activity);
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    // All three values are passed through unchanged.
    SommelierListActivity.loadNextPage(activity, numberOfItems, numberBeforeMore, currentItemPos);
  }
}
