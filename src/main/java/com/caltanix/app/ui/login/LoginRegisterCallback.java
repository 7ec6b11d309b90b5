/*
 * Rx Action1 that opens the registration screen by passing each register click to
 * LoginActivity.openRegister, holding the activity in a final field.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginRegisterCallback implements Action1 {
  private final LoginActivity activity;

  private LoginRegisterCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginRegisterCallback(activity);
  }

  @Override public void call(Object o) {
    activity.openRegister(o);
  }
}
