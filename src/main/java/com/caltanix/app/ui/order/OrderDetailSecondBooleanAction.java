package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailSecondBooleanAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailSecondBooleanAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailSecondBooleanAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.onCancelShopVoucherOrderResult((Boolean) arg);
  }
}
