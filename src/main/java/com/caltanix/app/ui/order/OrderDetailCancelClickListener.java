/*
 * Click listener that hands every click, with the clicked view, to the order detail activity's
 * requestCancelOrder.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailCancelClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailCancelClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailCancelClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.requestCancelOrder(p1);
  }
}
