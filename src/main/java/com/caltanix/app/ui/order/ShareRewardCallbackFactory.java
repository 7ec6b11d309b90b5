/*
 * Passes each emitted value, cast to ResponseJson, to the view model's handleListResponse together
 * with the follow-up action captured by create, so the view model controls when it runs.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ShareRewardCallbackFactory implements Action1 {
  private final OrderPaySuccessViewModel viewModel;

  private final Action1 action;

  private ShareRewardCallbackFactory(OrderPaySuccessViewModel viewModel, Action1 action) {
    this.viewModel = viewModel;
    this.action = action;
  }

  public static Action1 create(OrderPaySuccessViewModel viewModel, Action1 action) {
    return new ShareRewardCallbackFactory(viewModel, action);
  }

  @Override public void call(Object p1) {
    viewModel.handleListResponse(action, (ResponseJson) p1);
  }
}
