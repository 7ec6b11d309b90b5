/*
 * Error callback that casts each emitted value to Throwable and passes it to the pay-success view
 * model's handleError, using the view model bound by create.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ShareRewardErrorFactory implements Action1 {
  private final OrderPaySuccessViewModel viewModel;

  private ShareRewardErrorFactory(OrderPaySuccessViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(OrderPaySuccessViewModel viewModel) {
    return new ShareRewardErrorFactory(viewModel);
  }

  @Override public void call(Object p1) {
    viewModel.handleError((Throwable) p1);
  }
}
