/*
 * Casts each emitted value to WeiXinPayInfo and passes it to the pay activity's
 * handleWeixinPayResult, bound to the activity given to create.
 */
package com.caltanix.app.ui.order;

import com.biz.app.entity.WeiXinPayInfo;

import rx.functions.Action1;

final class OrderPayWeiXinAction implements Action1 {
  private final OrderPayActivity activity;

  private OrderPayWeiXinAction(OrderPayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderPayActivity activity) {
    return new OrderPayWeiXinAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleWeixinPayResult((WeiXinPayInfo) p1);
  }
}
