/*
 * Settlement callback that casts each emitted value to OrderSettleResponse and passes it to the
 * pay activity's updateOrderSettle, using the activity captured by create.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.response.OrderSettleResponse;

import rx.functions.Action1;

final class OrderPaySettleResultAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPaySettleResultAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPaySettleResultAction(activity);
  }

  @Override public void call(Object p1) {
    activity.updateOrderSettle((OrderSettleResponse) p1);
  }
}
