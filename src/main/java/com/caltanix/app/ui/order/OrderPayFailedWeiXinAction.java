/*
 * Shared stateless callback: create returns one instance, and each emission, whatever its value,
 * triggers the static postRefreshEvents.
 */
package com.caltanix.app.ui.order;

import com.biz.app.entity.WeiXinPayInfo;

import rx.functions.Action1;

final class OrderPayFailedWeiXinAction implements Action1 {
  private static final OrderPayFailedWeiXinAction instance = new OrderPayFailedWeiXinAction();

  private OrderPayFailedWeiXinAction() {
  }

  public static Action1 create() {
    return instance;
  }

  @Override public void call(Object p1) {
    OrderPayFailedActivity.postRefreshEvents();
  }
}
