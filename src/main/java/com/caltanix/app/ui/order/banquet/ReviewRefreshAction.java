/*
 * Wraps the captured activity as a no-argument Rx Action0, so invoking call simply asks the
 * activity to refresh its review.
 */
package com.caltanix.app.ui.order.banquet;

import rx.functions.Action0;

final class ReviewRefreshAction implements Action0 {

  private final BanquetReviewActivity activity;

  private ReviewRefreshAction(BanquetReviewActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(BanquetReviewActivity activity) {
    return new ReviewRefreshAction(activity);
  }

  @Override
  public void call() {
    activity.refreshReview();
  }
}
