/*
 * Wraps a view model and a second Action1, and for each ResponseJson emitted calls
 * OrderViewModel.access$8900 with all three.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderModelResponseAction implements Action1 {

  private final OrderViewModel model;
  private final Action1 action;

  private OrderModelResponseAction(OrderViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

    public static Action1 create(OrderViewModel model, Action1 action) {
    return new OrderModelResponseAction( model,action);
  }

  @Override
  public void call(Object value) {
    // A value that is not a ResponseJson throws ClassCastException before the call.
    OrderViewModel.access$8900( model, action, (ResponseJson) value);
  }
}
