/*
 * Rx Action1 that hands each get-code click value to ForgetPasswordActivity.sendSecurityCode
 * without inspecting it, keeping a reference to the activity while it is held.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class ForgetPasswordGetCodeCallback implements Action1 {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordGetCodeCallback(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ForgetPasswordActivity activity) {
    return new ForgetPasswordGetCodeCallback(activity);
  }

  @Override public void call(Object o) {
    activity.sendSecurityCode(o);
  }
}
