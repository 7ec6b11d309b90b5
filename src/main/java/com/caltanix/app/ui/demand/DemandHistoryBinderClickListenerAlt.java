package com.caltanix.app.ui.demand;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DemandHistoryBinderClickListenerAlt extends DebouncingOnClickListener {
  final DemandHistoryActivity$$ViewBinder binder;
  final DemandHistoryActivity activity;

  DemandHistoryBinderClickListenerAlt(DemandHistoryActivity$$ViewBinder binder, DemandHistoryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
