/*
 * Adapts an activity method to an Rx Action1 callback. Each emitted value is cast to ResponseJson
 * and handed to handleReviewLoad on the captured activity.
 */
package com.caltanix.app.ui.order.banquet;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ReviewLoadAction implements Action1 {

  private final BanquetReviewActivity activity;

  private ReviewLoadAction(BanquetReviewActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BanquetReviewActivity activity) {
    return new ReviewLoadAction(activity);
  }

  @Override
  public void call(Object o) {
    activity.handleReviewLoad((ResponseJson) o);
  }
}
