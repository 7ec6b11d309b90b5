/*
 * Sends debounced clicks to the after-sales activity's onClick, the same method the primary
 * listener targets.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterSalesSecondaryClickListener extends DebouncingOnClickListener {

  final com.caltanix.app.ui.order.OrderAfterSalesActivity$$ViewBinder binder;
  final com.caltanix.app.ui.order.OrderAfterSalesActivity activity;

  AfterSalesSecondaryClickListener(
    com.caltanix.app.ui.order.OrderAfterSalesActivity$$ViewBinder binder, com.caltanix.app.ui.order.OrderAfterSalesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Both listeners share this target, so the activity's onClick can tell them apart only by the
    // view it receives.
    this.activity.onClick(view);
  }
}
