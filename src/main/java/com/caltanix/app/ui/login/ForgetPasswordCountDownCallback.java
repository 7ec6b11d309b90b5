/*
 * Rx Action1 that forwards the result of a code request to
 * ForgetPasswordActivity.onSendCodeResult.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class ForgetPasswordCountDownCallback implements Action1 {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordCountDownCallback(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPasswordActivity activity) {
    return new ForgetPasswordCountDownCallback(activity);
  }

  /**
   * The value is cast to Boolean, so any other type throws ClassCastException.
   */
  @Override public void call(Object o) {
    activity.onSendCodeResult((Boolean) o);
  }
}
