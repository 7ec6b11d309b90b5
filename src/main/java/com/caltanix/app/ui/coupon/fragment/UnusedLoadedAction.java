/*
 * Callback for the first unused-coupon page: casts the result to Boolean and forwards it to
 * onUnusedLoaded, which hides the progress view.
 */
package com.caltanix.app.ui.coupon.fragment;

import rx.functions.Action1;

final class UnusedLoadedAction implements Action1 {
  private final CouponFragment fragment;

  private UnusedLoadedAction(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CouponFragment fragment) {
    return new UnusedLoadedAction(fragment);
  }

  @Override public void call(Object result) {
    fragment.onUnusedLoaded((Boolean) result);
  }
}
