/*
 * Rx Action1 that forwards taps on the switch text to LoginActivity.switchToCodeLogin, which
 * toggles the input widget and enters SMS mode when it reports type 1.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginSwitchTypeCallback implements Action1 {
  private final LoginActivity activity;

  private LoginSwitchTypeCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginSwitchTypeCallback(activity);
  }

  @Override public void call(Object o) {
    activity.switchToCodeLogin(o);
  }
}
