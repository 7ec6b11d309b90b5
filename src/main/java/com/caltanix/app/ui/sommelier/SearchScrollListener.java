/*
 * Load-more listener that relays the recycler view's request for more items to
 * SommelierSearchFragment.reloadData.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class SearchScrollListener implements OnMoreListener {
  private final SommelierSearchFragment fragment;

  private SearchScrollListener(SommelierSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static OnMoreListener create(SommelierSearchFragment fragment) {
    return new SearchScrollListener(fragment);
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    // The item count, the threshold and the current position are all passed through unchanged.
    fragment.reloadData(numberOfItems, numberBeforeMore, currentItemPos);
  }
}
