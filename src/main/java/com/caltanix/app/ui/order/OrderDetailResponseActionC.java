/*
 * Rx callback that hands each emitted ResponseJson, with the view model and the wrapped action, to
 * OrderDetailViewModel.access$8000.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailResponseActionC implements Action1 {
  private final OrderDetailViewModel model;

  private final Action1 action;

  private OrderDetailResponseActionC(OrderDetailViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 create(OrderDetailViewModel model, Action1 action) {
    return new OrderDetailResponseActionC(model, action);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a ResponseJson, or the cast fails before the view model is
    // reached.
    OrderDetailViewModel.access$8000(model, action, (ResponseJson) arg);
  }
}
