/*
 * Rx error callback that hands each emitted error to the view model's getError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailErrorActionJ implements Action1 {
  private final OrderDetailViewModel model;

  private OrderDetailErrorActionJ(OrderDetailViewModel model) {
    this.model = model;
  }

  public static Action1 create(OrderDetailViewModel model) {
    return new OrderDetailErrorActionJ(model);
  }

  @Override
  public void call(Object arg) {
    // The argument must be a Throwable, or the cast fails.
    model.getError((Throwable) arg);
  }
}
