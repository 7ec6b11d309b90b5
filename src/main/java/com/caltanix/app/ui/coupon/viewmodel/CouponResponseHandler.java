/*
 * Carries the requested page and the caller's callback into CouponViewModel.handleResponse, where
 * page 1 replaces the adapter list and later pages append. load creates one per request.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class CouponResponseHandler implements Action1 {
  private final CouponViewModel model;

  private final int page;

  private final Action1 action;

  private CouponResponseHandler(CouponViewModel model, int page, Action1 action) {
    this.model = model;
    this.page = page;
    this.action = action;
  }

  public static Action1 create(CouponViewModel model, int page, Action1 action) {
    return new CouponResponseHandler(model, page, action);
  }

  @Override public void call(Object response) {
    model.handleResponse(page, action, (ResponseJson) response);
  }
}
