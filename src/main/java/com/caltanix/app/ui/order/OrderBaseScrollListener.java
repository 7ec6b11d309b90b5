/*
 * Passes SuperRecyclerView's load-more callback, with its three counts unchanged, to the
 * fragment's onMoreRequested.
 */
package com.caltanix.app.ui.order;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class OrderBaseScrollListener implements OnMoreListener {

  private final OrderBaseFragment fragment;

  private OrderBaseScrollListener(OrderBaseFragment fragment) {
    this.fragment = fragment;
  }

    public static OnMoreListener create(OrderBaseFragment fragment) {
    return new OrderBaseScrollListener( fragment);
  }

  @Override
  public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
    // The arguments come from SuperRecyclerView's load-more callback and are forwarded in the same
    // order, with no checks or changes.
    fragment.onMoreRequested( overallItemsCount,itemsBeforeMore,maxLastVisiblePosition);
  }
}
