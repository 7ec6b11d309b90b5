/*
 * Adapts an RxJava Action1<Boolean> to DemandHistoryActivity.onLoadMoreResult, passing each
 * emitted value straight through. The constructor is private, so instances come only from create.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandLoadMoreResultAction implements Action1<Boolean> {
  private final DemandHistoryActivity activity;

  private DemandLoadMoreResultAction(DemandHistoryActivity activity) {
    this.activity = activity;
  }

  public static Action1<Boolean> create(DemandHistoryActivity activity) {
    return new DemandLoadMoreResultAction(activity);
  }

  @Override public void call(Boolean value) {
    activity.onLoadMoreResult(value);
  }
}
