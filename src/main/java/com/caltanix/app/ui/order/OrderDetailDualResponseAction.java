/*
 * Rx callback that takes a ResponseJson and hands it to OrderDetailViewModel.access$4900 together
 * with the view model, a result action, an activity and a failure action, all fixed at creation.
 */
package com.caltanix.app.ui.order;

import com.biz.app.base.BaseActivity;
import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderDetailDualResponseAction implements Action1 {
  private final OrderDetailViewModel model;

  private final Action1 action;

  private final BaseActivity activity;

  private final Action1 failureAction;

  private OrderDetailDualResponseAction(OrderDetailViewModel model, Action1 action,
      BaseActivity activity, Action1 failureAction) {
    this.model = model;
    this.action = action;
    this.activity = activity;
    this.failureAction = failureAction;
  }

  public static Action1 create(OrderDetailViewModel model, Action1 action,
      BaseActivity activity, Action1 failureAction) {
    return new OrderDetailDualResponseAction(model, action, activity, failureAction);
  }

  @Override
  public void call(Object arg) {
    // The arguments go in the order model, action, activity, failureAction, response; the emitted
    // value must be a ResponseJson or the cast fails first.
    OrderDetailViewModel.access$4900(model, action, activity, failureAction, (ResponseJson) arg);
  }
}
