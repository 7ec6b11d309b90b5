/*
 * Casts each emitted value to PayResult and passes it to the pay activity's handleAlipayResult, so
 * the stream must emit PayResult objects.
 */
package com.caltanix.app.ui.order;

import com.biz.app.entity.PayResult;

import rx.functions.Action1;

final class OrderPayResultAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPayResultAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPayResultAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleAlipayResult((PayResult) p1);
  }
}
