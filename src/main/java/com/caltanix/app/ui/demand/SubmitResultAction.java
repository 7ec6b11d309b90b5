/*
 * Passes the publish outcome, cast to Boolean, to DemandEditActivity.onPublishResult, which shows
 * the completion dialog on success.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class SubmitResultAction implements Action1 {
  private final DemandEditActivity activity;

  private SubmitResultAction(DemandEditActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(DemandEditActivity activity) {
    return new SubmitResultAction(activity);
  }

  @Override
  public void call(Object success) {
    activity.onPublishResult((Boolean) success);
  }
}
