/*
 * Casts each emitted value to Boolean and passes it to the failed-payment activity's
 * showCashPayResult, bound to the activity given to create.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayFailedBooleanAction implements Action1 {
  private final OrderPayFailedActivity activity;

  private OrderPayFailedBooleanAction(OrderPayFailedActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayFailedActivity activity) {
    return new OrderPayFailedBooleanAction(activity);
  }

  @Override public void call(Object p1) {
    activity.showCashPayResult((Boolean) p1);
  }
}
