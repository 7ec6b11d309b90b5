/*
 * Turns a pull-to-refresh gesture into DemandHistoryActivity.refreshDemands, which reloads the
 * first page through the view model and reports back to onRefreshResult.
 */
package com.caltanix.app.ui.demand;

import android.support.v4.widget.SwipeRefreshLayout;

final class DemandRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final DemandHistoryActivity activity;

  private DemandRefreshListener(DemandHistoryActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(DemandHistoryActivity activity) {
    return new DemandRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.refreshDemands();
  }
}
