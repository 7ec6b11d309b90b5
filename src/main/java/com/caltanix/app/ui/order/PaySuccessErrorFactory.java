/*
 * Error callback that casts each emitted value to Throwable and passes it to the pay-success view
 * model's handleFailure, using the view model bound by create.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class PaySuccessErrorFactory implements Action1 {
  private final OrderPaySuccessViewModel viewModel;

  private PaySuccessErrorFactory(OrderPaySuccessViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(OrderPaySuccessViewModel viewModel) {
    return new PaySuccessErrorFactory(viewModel);
  }

  @Override public void call(Object p1) {
    viewModel.handleFailure((Throwable) p1);
  }
}
