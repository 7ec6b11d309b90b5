/*
 * Rx callback that hands each emitted ResponseJson, with the view model and the wrapped action, to
 * OrderDetailViewModel.access$9000.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailResponseActionH implements Action1 {
  private final OrderDetailViewModel model;

  private final Action1 action;

  private OrderDetailResponseActionH(OrderDetailViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 create(OrderDetailViewModel model, Action1 action) {
    return new OrderDetailResponseActionH(model, action);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a ResponseJson, or the cast fails before the view model is
    // reached.
    OrderDetailViewModel.access$9000(model, action, (ResponseJson) arg);
  }
}
