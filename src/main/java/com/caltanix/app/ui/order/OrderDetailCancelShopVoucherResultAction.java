/*
 * Rx callback that passes the result of a shop voucher cancel request to the activity's
 * onCancelShopVoucherOrderResult.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailCancelShopVoucherResultAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailCancelShopVoucherResultAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailCancelShopVoucherResultAction(activity);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be a Boolean, or the cast fails.
    activity.onCancelShopVoucherOrderResult((Boolean) arg);
  }
}
