package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayClickAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayClickAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayClickAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.openCouponSelection(p0);
  }
}
