/*
 * Casts each emitted value to Boolean and hands it to the pay activity's handleCashPayResult,
 * using the activity captured when create ran.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayCashResultAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPayCashResultAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPayCashResultAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleCashPayResult((Boolean) p1);
  }
}
