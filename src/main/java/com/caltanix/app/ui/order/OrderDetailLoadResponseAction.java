/*
 * Delivers a loaded order-detail response to the static handleDetailResult, passing the view model
 * and the follow-up action captured by create together with the emitted value cast to
 * ResponseJson.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailLoadResponseAction implements Action1 {
  private final OrderDetailViewModel viewModel;

  private final Action1 action;

  private OrderDetailLoadResponseAction(OrderDetailViewModel viewModel, Action1 action) {
    this.viewModel = viewModel;
    this.action = action;
  }

  public static Action1 create(OrderDetailViewModel viewModel, Action1 action) {
    return new OrderDetailLoadResponseAction(viewModel, action);
  }

  @Override public void call(Object p1) {
    OrderDetailViewModel.handleDetailResult(viewModel, action, (ResponseJson) p1);
  }
}
