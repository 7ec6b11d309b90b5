/*
 * Wraps another Action1 and forwards each emitted value to it after casting to PayResult, so a
 * value of another type fails before the wrapped action runs.
 */
package com.caltanix.app.ui.order;

import com.biz.app.entity.PayResult;

import rx.functions.Action1;

final class OrderDetailPayResultAction implements Action1 {
  private final Action1 action;

  private OrderDetailPayResultAction(Action1 action) {
    this.action = action;
  }

  public static Action1 create(Action1 action) {
    return new OrderDetailPayResultAction(action);
  }

  @Override public void call(Object p1) {
    action.call((PayResult) p1);
  }
}
