/*
 * Rx callback that passes the result of a confirm receive request to the activity's
 * onConfirmReceiveResult.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailConfirmReceiveResultAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailConfirmReceiveResultAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailConfirmReceiveResultAction(activity);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a Boolean, or the cast fails.
    activity.onConfirmReceiveResult((Boolean) arg);
  }
}
