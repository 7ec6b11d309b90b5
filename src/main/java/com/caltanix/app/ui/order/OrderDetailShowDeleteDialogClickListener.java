/*
 * Click listener that hands every click, with the clicked view, to the order detail activity's
 * showDeleteOrderDialog.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailShowDeleteDialogClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailShowDeleteDialogClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailShowDeleteDialogClickListener(activity);
  }

  @Override
  public void onClick(View p1) {
    activity.showDeleteOrderDialog(p1);
  }
}
