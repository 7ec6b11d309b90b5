package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailThirdBooleanAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailThirdBooleanAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailThirdBooleanAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.onConfirmReceiveResult((Boolean) arg);
  }
}
