/*
 * Click listener that hands every click, with the clicked view, to the order detail activity's
 * openOrderQrCode.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailQrCodeClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailQrCodeClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailQrCodeClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.openOrderQrCode(p1);
  }
}
