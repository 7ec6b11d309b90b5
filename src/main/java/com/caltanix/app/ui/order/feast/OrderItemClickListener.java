/*
 * Click listener that holds one order from bind time. Because the adapter sets a fresh one on each
 * bind, a tap on a recycled row opens that row's current order through the adapter's
 * startOrderDetail.
 */
package com.caltanix.app.ui.order.feast;

import android.view.View;

import com.caltanix.app.model.response.OrderDetailInfo;

final class OrderItemClickListener implements View.OnClickListener {

  private final ShopVoucherOrderListAdapter adapter;
  private final OrderDetailInfo info;

  private OrderItemClickListener(ShopVoucherOrderListAdapter adapter, OrderDetailInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  public static View.OnClickListener create(ShopVoucherOrderListAdapter adapter, OrderDetailInfo info) {
    return new OrderItemClickListener(adapter, info);
  }

  @Override
  public void onClick(View v) {
    adapter.startOrderDetail(info, v);
  }
}
