/*
 * Relays the recycler's load-more request and its three counts to the fragment. The fragment logs
 * the counts and then requests the next page of its current list type.
 */
package com.caltanix.app.ui.coupon.fragment;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class LoadMoreListener implements OnMoreListener {
  private final CouponFragment fragment;

  private LoadMoreListener(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static OnMoreListener create(CouponFragment fragment) {
    return new LoadMoreListener(fragment);
  }

  @Override public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
    fragment.onMoreAsked(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
  }
}
