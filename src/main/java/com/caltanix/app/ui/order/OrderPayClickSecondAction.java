package com.caltanix.app.ui.order;

import android.view.View;

final class OrderPayClickSecondAction implements View.OnClickListener {
  private final OrderPayActivity activity;

  private OrderPayClickSecondAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPayActivity activity) {
    return new OrderPayClickSecondAction(activity);
  }

  @Override public void onClick(View p0) {
    activity.openAddressSelection(p0);
  }
}
