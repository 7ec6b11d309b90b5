/*
 * Casts each emitted value to Boolean and passes it to the pay activity's reloadSettlement, bound
 * to the activity supplied to create.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderPayReloadAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPayReloadAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPayReloadAction(activity);
  }

  @Override public void call(Object p1) {
    activity.reloadSettlement((Boolean) p1);
  }
}
