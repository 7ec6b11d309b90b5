/*
 * Handles one page response for GetCouponViewModel, writing the model's package-private
 * couponItems and adapter fields directly.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import com.biz.app.entity.CouponItems;
import com.biz.http.ResponseJson;

import rx.functions.Action1;

class GetCouponResponseHandler implements Action1 {
  final GetCouponViewModel model;

  final int page;

  final Action1 action;

  GetCouponResponseHandler(GetCouponViewModel model, int page, Action1 action) {
    this.model = model;
    this.page = page;
    this.action = action;
  }

  /**
   * An ok response stores data even when it is null, but the adapter is touched only when both
   * adapter and data exist. Page 1 clears and replaces the adapter list, and other pages append.
   * The callback gets true only for a non-empty item list, so an ok empty page reports false.
   */
  public void handleResponse(ResponseJson<CouponItems> response) {
    if (response.isOk()) {

      model.couponItems = response.data;
      if (model.adapter != null && response.data != null) {
        if(page == 1) {
          if (model.adapter.getList() != null) {
            model.adapter.getList().clear();

          }
          model.adapter.setList(response.data.getItems());
        }else{
          model.adapter.addList(response.data.getItems());
        }

      }
      action.call(response.data != null && response.data.getItems() != null && response.data.getItems().size() != 0);
    } else {
      action.call(false);
    }
  }

  @Override public void call(Object response) {
    handleResponse((ResponseJson) response);
  }
}
