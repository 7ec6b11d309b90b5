/*
 * Casts each emitted value to ResponseJson and passes it to the pay-success activity's
 * handleResponse, using the activity captured when create ran.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class PaySuccessCallbackFactory implements Action1 {
  private final OrderPaySuccessActivity activity;

  private PaySuccessCallbackFactory(OrderPaySuccessActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPaySuccessActivity activity) {
    return new PaySuccessCallbackFactory(activity);
  }

  @Override public void call(Object p1) {
    activity.handleResponse((ResponseJson) p1);
  }
}
