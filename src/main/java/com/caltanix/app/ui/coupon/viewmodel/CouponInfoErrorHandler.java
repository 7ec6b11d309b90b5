/*
 * Error callback for CouponInfoRequest.fetch: casts the error to Throwable and hands it to
 * onFetchError, which reports false to the caller.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import rx.functions.Action1;

final class CouponInfoErrorHandler implements Action1 {
  private final Action1 action;

  private CouponInfoErrorHandler(Action1 action) {
    this.action = action;
  }

  public static Action1 create(Action1 action) {
    return new CouponInfoErrorHandler(action);
  }

  @Override public void call(Object error) {
    GetCouponViewModel.onFetchError(action, (Throwable) error);
  }
}
