/*
 * Rx Action1 that delivers the reset-password result to ForgetPasswordActivity.onResetResult.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class ForgetPasswordResultCallback implements Action1 {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordResultCallback(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPasswordActivity activity) {
    return new ForgetPasswordResultCallback(activity);
  }

  @Override public void call(Object o) {
    // A null value passes the cast but fails when onResetResult unboxes it.
    activity.onResetResult((Boolean) o);
  }
}
