package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandHistoryActivityBooleanAction implements Action1<Boolean> {
  private final DemandHistoryActivity activity;

  private DemandHistoryActivityBooleanAction(DemandHistoryActivity activity) {
    this.activity = activity;
  }

  public static Action1<Boolean> create(DemandHistoryActivity activity) {
    return new DemandHistoryActivityBooleanAction(activity);
  }

  @Override public void call(Boolean value) {
    activity.onLoadMoreResult(value);
  }
}
