/*
 * Receives the view model's refresh outcome and passes it, cast to Boolean, to
 * DemandHistoryActivity.onRefreshResult; a value of any other type fails the cast.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandRefreshResultAction implements Action1 {
  private final DemandHistoryActivity activity;

  private DemandRefreshResultAction(DemandHistoryActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(DemandHistoryActivity activity) {
    return new DemandRefreshResultAction(activity);
  }

  @Override
  public void call(Object success) {
    activity.onRefreshResult((Boolean) success);
  }
}
