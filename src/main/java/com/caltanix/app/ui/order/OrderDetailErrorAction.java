/*
 * Routes error values into the order detail view model: each emitted value is cast to Throwable
 * and passed to getError, using the view model captured at creation.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailErrorAction implements Action1 {
  private final OrderDetailViewModel viewModel;

  private OrderDetailErrorAction(OrderDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(OrderDetailViewModel viewModel) {
    return new OrderDetailErrorAction(viewModel);
  }

  @Override public void call(Object p1) {
    viewModel.getError((Throwable) p1);
  }
}
