/*
 * Click listener that hands the clicked view to the pay activity's openAddressSelection; create
 * returns a new listener bound to the given activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayAddressClickAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayAddressClickAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayAddressClickAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.openAddressSelection(p0);
  }
}
