package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayClickThirdAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayClickThirdAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayClickThirdAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.callSommelier(p0);
  }
}
