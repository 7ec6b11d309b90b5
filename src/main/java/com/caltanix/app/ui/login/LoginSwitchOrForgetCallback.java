/*
 * Rx Action1 that forwards taps on the forget-password text to
 * LoginActivity.onSwitchOrForgetClicked, which either leaves SMS mode or opens the
 * forgotten-password screen.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginSwitchOrForgetCallback implements Action1 {
  private final LoginActivity activity;

  private LoginSwitchOrForgetCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginSwitchOrForgetCallback(activity);
  }

  @Override public void call(Object o) {
    activity.onSwitchOrForgetClicked(o);
  }
}
