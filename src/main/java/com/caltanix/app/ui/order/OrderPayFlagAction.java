/*
 * Stateless, so create returns one shared instance; each emitted value is cast to Boolean and
 * passed to the static hideProgressDialog.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayFlagAction implements Action1 {
  private static final OrderPayFlagAction instance = new OrderPayFlagAction();

  private OrderPayFlagAction() {
  }

  public static Action1 create() {
    return instance;
  }

  @Override public void call(Object p1) {
    OrderPayActivity.hideProgressDialog((Boolean) p1);
  }
}
