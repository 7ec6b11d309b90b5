/*
 * Holds no state, so create returns one shared instance; each emitted value is cast to Boolean and
 * passed to the static hideProgressDialog.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayFailedFlagAction implements Action1 {
  private static final OrderPayFailedFlagAction instance = new OrderPayFailedFlagAction();

  private OrderPayFailedFlagAction() {
  }

  public static Action1 create() {
    return instance;
  }

  @Override public void call(Object p1) {
    OrderPayFailedActivity.hideProgressDialog((Boolean) p1);
  }
}
