/*
 * Turns a fetch-coupon response into a Boolean for the caller. An ok response gives true;
 * otherwise the caller first gets false, and then the server message goes to showError.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

class CouponInfoResponseHandler implements Action1 {
  final GetCouponViewModel.CouponInfoRequest model;

  final Action1 action;

  CouponInfoResponseHandler(GetCouponViewModel.CouponInfoRequest model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public void handleResult(ResponseJson<String> result) {
    if (result.isOk()) {
      action.call(true);
    } else {
      action.call(false);
      model.showError(result.msg);
    }
  }

  @Override public void call(Object result) {
    handleResult((ResponseJson) result);
  }
}
