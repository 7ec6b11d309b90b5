/*
 * Click listener that passes the clicked view to the pay activity's callSommelier; each create
 * call yields a new listener bound to that activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayCallClickAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayCallClickAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayCallClickAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.callSommelier(p0);
  }
}
