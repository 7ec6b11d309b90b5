/*
 * ButterKnife debounced click listener: each click it accepts goes to the failed-payment
 * activity's onClick, so rapid repeat taps are dropped before reaching the activity.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayFailedClickListener extends DebouncingOnClickListener {
  final OrderPayFailedActivity$$ViewBinder binder;
  final OrderPayFailedActivity activity;

  OrderPayFailedClickListener(OrderPayFailedActivity$$ViewBinder binder,
      OrderPayFailedActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
