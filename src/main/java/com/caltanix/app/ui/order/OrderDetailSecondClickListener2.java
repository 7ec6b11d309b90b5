package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailSecondClickListener2 implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailSecondClickListener2(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailSecondClickListener2(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.requestCancelOrder(p1);
  }
}
