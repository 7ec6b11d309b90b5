/*
 * Settlement callback that casts each emitted value to SommelierOrderSettleResponse and hands it
 * to the pay activity's renderSommelierSettle, using the activity bound at creation.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.response.SommelierOrderSettleResponse;

import rx.functions.Action1;

final class OrderPaySettleAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPaySettleAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPaySettleAction(activity);
  }

  @Override public void call(Object p1) {
    activity.renderSommelierSettle((SommelierOrderSettleResponse) p1);
  }
}
