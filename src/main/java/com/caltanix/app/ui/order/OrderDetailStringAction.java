/*
 * Feeds each emitted value, cast to String, into the view model's setTag; a null emission passes
 * the cast and reaches setTag as null.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailStringAction implements Action1 {
  private final OrderDetailViewModel viewModel;

  private OrderDetailStringAction(OrderDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(OrderDetailViewModel viewModel) {
    return new OrderDetailStringAction(viewModel);
  }

  @Override public void call(Object p1) {
    viewModel.setTag((String) p1);
  }
}
