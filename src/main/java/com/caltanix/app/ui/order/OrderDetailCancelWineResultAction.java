/*
 * Rx callback that passes the result of a wine order cancel request to the activity's
 * onCancelWineOrderResult.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailCancelWineResultAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailCancelWineResultAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCancelWineResultAction(activity);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a Boolean, or the cast fails.
    activity.onCancelWineOrderResult((Boolean) arg);
  }
}
