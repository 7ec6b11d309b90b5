/*
 * Rx callback that hands each emitted ResponseJson, together with the wrapped action, to the view
 * model's handleReceiveResult.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailResponseFirstAction implements Action1 {
  private final OrderDetailViewModel model;

  private final Action1 action;

  private OrderDetailResponseFirstAction(OrderDetailViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 create(OrderDetailViewModel model, Action1 action) {
    return new OrderDetailResponseFirstAction(model, action);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a ResponseJson, or the cast fails before the view model is
    // reached.
    model.handleReceiveResult(action, (ResponseJson) arg);
  }
}
