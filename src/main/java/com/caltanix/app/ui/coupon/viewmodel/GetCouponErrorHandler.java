/*
 * Error callback for GetCouponViewModel.load: casts the error to Throwable and hands it to
 * onLoadError, which reports false to the caller.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import rx.functions.Action1;

final class GetCouponErrorHandler implements Action1 {
  private final Action1 action;

  private GetCouponErrorHandler(Action1 action) {
    this.action = action;
  }

  public static Action1 create(Action1 action) {
    return new GetCouponErrorHandler(action);
  }

  @Override public void call(Object error) {
    GetCouponViewModel.onLoadError(action, (Throwable) error);
  }
}
