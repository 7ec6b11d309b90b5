/*
 * Passes each throwable from an RxJava error path to the view model's onCancelBanquetError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderModelErrorAction implements Action1 {

  private final OrderViewModel model;

  private OrderModelErrorAction(OrderViewModel model) {
    this.model = model;
  }

    public static Action1 create(OrderViewModel model) {
    return new OrderModelErrorAction( model);
  }

  @Override
  public void call(Object value) {
    // The cast requires a Throwable; any other type throws ClassCastException.
    model.onCancelBanquetError( (Throwable) value);
  }
}
