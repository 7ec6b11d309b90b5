/*
 * Click listener that passes the clicked view to the pay activity's messageSommelier; create
 * returns a new listener bound to that activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayMessageClickAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayMessageClickAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayMessageClickAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.messageSommelier(p0);
  }
}
