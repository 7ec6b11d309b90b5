/*
 * Rx Action1 that casts each emitted value to ResponseJson and passes it to handleReviewSave on
 * the captured activity; a value of any other type throws ClassCastException.
 */
package com.caltanix.app.ui.order.banquet;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ReviewResultAction implements Action1 {

  private final BanquetReviewActivity activity;

  private ReviewResultAction(BanquetReviewActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BanquetReviewActivity activity) {
    return new ReviewResultAction(activity);
  }

  @Override
  public void call(Object o) {
    activity.handleReviewSave((ResponseJson) o);
  }
}
