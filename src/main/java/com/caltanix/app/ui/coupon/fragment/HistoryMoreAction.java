/*
 * Callback for a further history page: casts the result to Boolean and forwards it to
 * onHistoryMoreLoaded, which only updates setLoadCount.
 */
package com.caltanix.app.ui.coupon.fragment;

import rx.functions.Action1;

final class HistoryMoreAction implements Action1 {
  private final CouponFragment fragment;

  private HistoryMoreAction(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CouponFragment fragment) {
    return new HistoryMoreAction(fragment);
  }

  @Override public void call(Object result) {
    fragment.onHistoryMoreLoaded((Boolean) result);
  }
}
