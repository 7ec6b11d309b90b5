/*
 * Rx Action1 that delivers a loaded order detail to the refund screen. The emitted value is cast
 * to OrderDetailInfo and handed to bindOrderDetail, which stores it and rebuilds the view.
 */
package com.caltanix.app.ui.order.feast;

import com.caltanix.app.model.response.OrderDetailInfo;

import rx.functions.Action1;

final class OrderDetailRefreshAction implements Action1 {

  private final ShopVoucherRefundActivity activity;

  private OrderDetailRefreshAction(ShopVoucherRefundActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ShopVoucherRefundActivity activity) {
    return new OrderDetailRefreshAction(activity);
  }

  @Override
  public void call(Object o) {
    activity.bindOrderDetail((OrderDetailInfo) o);
  }
}
