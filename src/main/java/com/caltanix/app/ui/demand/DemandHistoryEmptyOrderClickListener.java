/*
 * Forwards each click on its view to DemandHistoryActivity.onClick with that view. Butterknife's
 * DebouncingOnClickListener filters rapid repeat clicks first, so the activity decides what the
 * click means.
 */
package com.caltanix.app.ui.demand;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DemandHistoryEmptyOrderClickListener extends DebouncingOnClickListener {
  final DemandHistoryActivity$$ViewBinder binder;
  final DemandHistoryActivity activity;

  DemandHistoryEmptyOrderClickListener(DemandHistoryActivity$$ViewBinder binder, DemandHistoryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
