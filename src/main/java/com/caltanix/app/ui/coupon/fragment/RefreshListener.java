/*
 * Relays pull-to-refresh to fragment.refresh, which reloads page 1 of the unused or the history
 * list, depending on type.
 */
package com.caltanix.app.ui.coupon.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final CouponFragment fragment;

  private RefreshListener(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(CouponFragment fragment) {
    return new RefreshListener(fragment);
  }

  @Override public void onRefresh() {
    fragment.refresh();
  }
}
