/*
 * Callback for the first history page: casts the result to Boolean and forwards it to
 * onHistoryLoaded, which hides the progress view.
 */
package com.caltanix.app.ui.coupon.fragment;

import rx.functions.Action1;

final class HistoryLoadedAction implements Action1 {
  private final CouponFragment fragment;

  private HistoryLoadedAction(CouponFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CouponFragment fragment) {
    return new HistoryLoadedAction(fragment);
  }

  @Override public void call(Object result) {
    fragment.onHistoryLoaded((Boolean) result);
  }
}
