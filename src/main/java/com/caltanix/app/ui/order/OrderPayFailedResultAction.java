/*
 * Casts each emitted value to PayResult and passes it to the failed-payment activity's
 * showPayResult, using the activity bound when create ran.
 */
package com.caltanix.app.ui.order;

import com.biz.app.entity.PayResult;

import rx.functions.Action1;

final class OrderPayFailedResultAction implements Action1 {
  private final OrderPayFailedActivity activity;

  private OrderPayFailedResultAction(OrderPayFailedActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayFailedActivity activity) {
    return new OrderPayFailedResultAction(activity);
  }

  @Override public void call(Object p1) {
    activity.showPayResult((PayResult) p1);
  }
}
