/*
 * Rx callback that passes an emitted OrderDetailInfo to the activity's applyShopVoucherOrderInfo.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.response.OrderDetailInfo;

import rx.functions.Action1;

final class OrderDetailShopVoucherInfoAction implements Action1 {
  private final OrderDetailActivity activity;

  private OrderDetailShopVoucherInfoAction(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new OrderDetailShopVoucherInfoAction(activity);
  }

  @Override
  public void call(Object arg) {
    // The emitted value must be an OrderDetailInfo, or the cast fails.
    activity.applyShopVoucherOrderInfo((OrderDetailInfo) arg);
  }
}
