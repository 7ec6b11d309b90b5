/*
 * Rx error callback that hands each emitted error to the view model's getError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailErrorActionK implements Action1 {
  private final OrderDetailViewModel model;

  private OrderDetailErrorActionK(OrderDetailViewModel model) {
    this.model = model;
  }

  public static Action1 create(OrderDetailViewModel model) {
    return new OrderDetailErrorActionK(model);
  }

  @Override
  public void call(Object arg) {
    // The argument must be a Throwable, or the cast fails.
    model.getError((Throwable) arg);
  }
}
