package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailFirstClickListener2 implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailFirstClickListener2(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailFirstClickListener2(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.openOrderQrCode(p1);
  }
}
