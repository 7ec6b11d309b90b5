package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayBooleanAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPayBooleanAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPayBooleanAction(activity);
  }

  @Override public void call(Object p1) {
    activity.reloadSettlement((Boolean) p1);
  }
}
