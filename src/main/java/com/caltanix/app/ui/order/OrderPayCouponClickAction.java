/*
 * Click listener that passes the clicked view to the pay activity's openCouponSelection; create
 * binds a new listener to the given activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayCouponClickAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayCouponClickAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayCouponClickAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.openCouponSelection(p0);
  }
}
