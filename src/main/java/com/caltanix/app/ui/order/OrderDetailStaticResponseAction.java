/*
 * Rx callback that hands each emitted ResponseJson to the static
 * OrderDetailViewModel.handleWechatResult, with an action and activity fixed at creation.
 */
package com.caltanix.app.ui.order;

import com.biz.app.base.BaseActivity;
import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailStaticResponseAction implements Action1 {
  private final Action1 action;

  private final BaseActivity activity;

  private OrderDetailStaticResponseAction(Action1 action, BaseActivity activity) {
    this.action = action;
    this.activity = activity;
  }

  public static Action1 create(Action1 action, BaseActivity activity) {
    return new OrderDetailStaticResponseAction(action, activity);
  }

  @Override
  public void call(Object arg) {
    // No view model instance is involved; the emitted value must be a ResponseJson or the cast
    // fails.
    OrderDetailViewModel.handleWechatResult(action, activity, (ResponseJson) arg);
  }
}
