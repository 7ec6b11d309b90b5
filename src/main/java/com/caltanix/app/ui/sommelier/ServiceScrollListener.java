/*
 * Load-more listener that relays the recycler view's request for more items to
 * SommelierDetailServiceFragment.requestServices.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class ServiceScrollListener implements OnMoreListener {
  private final SommelierDetailServiceFragment fragment;

  private ServiceScrollListener(SommelierDetailServiceFragment fragment) {
    this.fragment = fragment;
  }

  public static OnMoreListener create(SommelierDetailServiceFragment fragment) {
    return new ServiceScrollListener(fragment);
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    // The item count, the threshold and the current position are all passed through unchanged.
    fragment.requestServices(numberOfItems, numberBeforeMore, currentItemPos);
  }
}
