/*
 * Bridges a SwipeRefreshLayout pull-to-refresh gesture to the fragment's onRefresh, keeping just
 * the fragment passed to create.
 */
package com.caltanix.app.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;

final class OrderBaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private final OrderBaseFragment fragment;

  private OrderBaseRefreshListener(OrderBaseFragment fragment) {
    this.fragment = fragment;
  }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(OrderBaseFragment fragment) {
    return new OrderBaseRefreshListener( fragment);
  }

  @Override
  public void onRefresh() {
    fragment.onRefresh();
  }
}
