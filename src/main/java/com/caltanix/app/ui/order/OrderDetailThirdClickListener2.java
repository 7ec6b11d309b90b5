package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailThirdClickListener2 implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailThirdClickListener2(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailThirdClickListener2(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.showDeleteOrderDialog(p1);
  }
}
