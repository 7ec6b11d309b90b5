/*
 * Forwards each emitted value, uncast and unchanged, to onResendClicked on the
 * RegisterSetPwdActivity captured at creation, so the activity decides what the value means.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class SetPwdActivityCallAction implements Action1 {
  private final RegisterSetPwdActivity activity;

  private SetPwdActivityCallAction(RegisterSetPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterSetPwdActivity activity) {
    return new SetPwdActivityCallAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onResendClicked(value);
  }
}
