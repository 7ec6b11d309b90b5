/*
 * Error callback for CouponViewModel.load: casts the error to Throwable and hands it to
 * onLoadError, which reports false to the caller.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import rx.functions.Action1;

final class CouponErrorHandler implements Action1 {
  private final Action1 action;

  private CouponErrorHandler(Action1 action) {
    this.action = action;
  }

  public static Action1 create(Action1 action) {
    return new CouponErrorHandler(action);
  }

  @Override public void call(Object error) {
    CouponViewModel.onLoadError(action, (Throwable) error);
  }
}
