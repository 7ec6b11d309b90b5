/*
 * Callback for a further unused-coupon page: casts the result to Boolean and forwards it to
 * onUnusedMoreLoaded, which only updates setLoadCount.
 */
package com.caltanix.app.ui.coupon.fragment;

import rx.functions.Action1;

final class UnusedMoreAction implements Action1 {
  private final CouponFragment fragment;

  private UnusedMoreAction(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CouponFragment fragment) {
    return new UnusedMoreAction(fragment);
  }

  @Override public void call(Object result) {
    fragment.onUnusedMoreLoaded((Boolean) result);
  }
}
