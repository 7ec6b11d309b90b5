/*
 * Sends each throwable from an RxJava stream to the view model's onDeleteSommelierError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderModelThrowableAction implements Action1 {

  private final OrderViewModel model;

  private OrderModelThrowableAction(OrderViewModel model) {
    this.model = model;
  }

    public static Action1 create(OrderViewModel model) {
    return new OrderModelThrowableAction( model);
  }

  @Override
  public void call(Object value) {
    // Anything but a Throwable makes this cast throw ClassCastException.
    model.onDeleteSommelierError( (Throwable) value);
  }
}
