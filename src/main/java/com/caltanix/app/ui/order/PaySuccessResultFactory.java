/*
 * Passes each emitted value, cast to ResponseJson, to the view model's handleResult together with
 * the follow-up action captured by create, so the view model decides when to call it.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class PaySuccessResultFactory implements Action1 {
  private final OrderPaySuccessViewModel viewModel;

  private final Action1 action;

  private PaySuccessResultFactory(OrderPaySuccessViewModel viewModel, Action1 action) {
    this.viewModel = viewModel;
    this.action = action;
  }

  public static Action1 create(OrderPaySuccessViewModel viewModel, Action1 action) {
    return new PaySuccessResultFactory(viewModel,action);
  }

  @Override public void call(Object p1) {
    viewModel.handleResult(action, (ResponseJson) p1);
  }
}
