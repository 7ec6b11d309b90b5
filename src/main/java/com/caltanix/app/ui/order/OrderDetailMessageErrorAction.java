/*
 * Error callback for order detail streams: each emitted value is cast to Throwable and passed to
 * the view model's getError, the view model being fixed when create runs.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailMessageErrorAction implements Action1 {
  private final OrderDetailViewModel viewModel;

  private OrderDetailMessageErrorAction(OrderDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(OrderDetailViewModel viewModel) {
    return new OrderDetailMessageErrorAction(viewModel);
  }

  @Override public void call(Object p1) {
    viewModel.getError((Throwable) p1);
  }
}
